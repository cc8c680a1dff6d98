/*
 * Builds MainAdsHelper objects from an App. Each call to get() asks the App provider for a value
 * and constructs a new MainAdsHelper with it, while newInstance does the same from an App the
 * caller already holds.
 */
package com.dalbevex.gts2.watchface.feature.main.ads;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainAdsHelper_Factory implements Factory<MainAdsHelper> {
  private final Provider<App> appProvider;

  public MainAdsHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public MainAdsHelper get() {
    return newInstance(appProvider.get());
  }

  public static MainAdsHelper_Factory create(Provider<App> appProvider) {
    return new MainAdsHelper_Factory(appProvider);
  }

  /**
   * Skips the provider entirely; the helper is built from the App passed in.
   */
  public static MainAdsHelper newInstance(App app) {
    return new MainAdsHelper(app);
  }
}
