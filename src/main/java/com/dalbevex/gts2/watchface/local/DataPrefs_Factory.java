/*
 * Builds DataPrefs objects for Dagger, taking the App each needs from the held provider.
 */
package com.dalbevex.gts2.watchface.local;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPrefs_Factory implements Factory<DataPrefs> {
  private final Provider<App> appProvider;

  public DataPrefs_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DataPrefs get() {
    return newInstance(appProvider.get());
  }

  /**
   * Wraps a provider without resolving it; the App is fetched only when get runs.
   */
  public static DataPrefs_Factory create(Provider<App> appProvider) {
    return new DataPrefs_Factory(appProvider);
  }

  public static DataPrefs newInstance(App app) {
    return new DataPrefs(app);
  }
}
