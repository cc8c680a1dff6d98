/*
 * Builds DownloadHelper objects for Dagger, taking the App each needs from the held provider.
 */
package com.dalbevex.gts2.watchface.helper;

import com.dalbevex.gts2.watchface.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHelper_Factory implements Factory<DownloadHelper> {
  private final Provider<App> appProvider;

  public DownloadHelper_Factory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DownloadHelper get() {
    // Resolves the provider on every call, so each get builds a new DownloadHelper rather than
    // reusing one.
    return newInstance(appProvider.get());
  }

  public static DownloadHelper_Factory create(Provider<App> appProvider) {
    return new DownloadHelper_Factory(appProvider);
  }

  public static DownloadHelper newInstance(App app) {
    return new DownloadHelper(app);
  }
}
