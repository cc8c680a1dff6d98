/*
 * Builds AppReviewPrefs objects for Dagger, taking the App each needs from the held provider.
 */
package com.dalbevex.gts2.watchface.local;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppReviewPrefs_Factory implements Factory<AppReviewPrefs> {
  private final Provider<App> appProvider;

  public AppReviewPrefs_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AppReviewPrefs get() {
    // Each call resolves the provider afresh and constructs a new AppReviewPrefs, so no instance
    // is cached here.
    return newInstance(appProvider.get());
  }

  public static AppReviewPrefs_Factory create(Provider<App> appProvider) {
    return new AppReviewPrefs_Factory(appProvider);
  }

  public static AppReviewPrefs newInstance(App app) {
    return new AppReviewPrefs(app);
  }
}
