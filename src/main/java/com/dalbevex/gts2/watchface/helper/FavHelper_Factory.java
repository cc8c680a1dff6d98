/*
 * Builds FavHelper objects for Dagger, taking the App each needs from the held provider.
 */
package com.dalbevex.gts2.watchface.helper;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavHelper_Factory implements Factory<FavHelper> {
  private final Provider<App> appProvider;

  public FavHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public FavHelper get() {
    return newInstance(appProvider.get());
  }

  public static FavHelper_Factory create(Provider<App> appProvider) {
    return new FavHelper_Factory(appProvider);
  }

  /**
   * Direct construction path that skips the provider, usable when an App is already in hand.
   */
  public static FavHelper newInstance(App app) {
    return new FavHelper(app);
  }
}
