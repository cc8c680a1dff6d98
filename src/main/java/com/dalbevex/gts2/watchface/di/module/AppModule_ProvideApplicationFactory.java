/*
 * Supplies the Application binding by passing the App from the provider to
 * AppModule.provideApplication, with a fresh call on every get(). Preconditions.checkNotNull
 * rejects a null result with an exception, so dependents never receive null.
 */
package com.dalbevex.gts2.watchface.di.module;

import android.app.Application;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<App> applicationProvider;

  public AppModule_ProvideApplicationFactory(AppModule module, Provider<App> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module,
      Provider<App> applicationProvider) {
    return new AppModule_ProvideApplicationFactory(module, applicationProvider);
  }

  /**
   * Static form for when the App instance is already at hand. It applies the same null check as
   * get().
   */
  public static Application provideApplication(AppModule instance, App application) {
    return Preconditions.checkNotNull(instance.provideApplication(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
