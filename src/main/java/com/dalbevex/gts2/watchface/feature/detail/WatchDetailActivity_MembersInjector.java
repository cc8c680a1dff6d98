/*
 * Fills the dependency fields of a WatchDetailActivity that already exists. The constructor or
 * create only stores six providers. Each injectMembers call then asks every provider once for a
 * value and passes it to a setter. The inherited fields come first, the Android injector and then
 * App, followed by the activity's own favourites, database, download and ads helpers. The static
 * inject methods each write one field and can also be called on their own to set a single
 * dependency.
 */
package com.dalbevex.gts2.watchface.feature.detail;

import com.dalbevex.gts2.watchface.App;
import com.dalbevex.gts2.watchface.base.BaseActivity_MembersInjector;
import com.dalbevex.gts2.watchface.fb.DbHelper;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper;
import com.dalbevex.gts2.watchface.helper.DownloadHelper;
import com.dalbevex.gts2.watchface.helper.FavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class WatchDetailActivity_MembersInjector implements MembersInjector<WatchDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<FavHelper> favHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  /**
   * Storing the providers asks none of them for a value, so building this injector creates no
   * dependency; values are fetched only when injectMembers runs.
   */
  public WatchDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<FavHelper> favHelperProvider,
      Provider<DbHelper> dbHelperProvider, Provider<DownloadHelper> downloadHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.favHelperProvider = favHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.adsHelperProvider = adsHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers need not refer to this
   * concrete class.
   */
  public static MembersInjector<WatchDetailActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<FavHelper> favHelperProvider,
      Provider<DbHelper> dbHelperProvider, Provider<DownloadHelper> downloadHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    return new WatchDetailActivity_MembersInjector(androidInjectorProvider, appProvider, favHelperProvider, dbHelperProvider, downloadHelperProvider, adsHelperProvider);
  }

  @Override
  public void injectMembers(WatchDetailActivity instance) {
    // Inherited fields are set before the activity's own: first the Android injector declared for
    // DaggerAppCompatActivity, then App through BaseActivity's injector.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    // A fresh get() is called on every injectMembers call, so whether two activities share a
    // helper depends only on what each provider returns.
    injectFavHelper(instance, favHelperProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    injectDownloadHelper(instance, downloadHelperProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
  }

  /**
   * Assigns the field directly, so favHelper must not be private in WatchDetailActivity; a null
   * argument is stored as given without any check.
   */
  public static void injectFavHelper(WatchDetailActivity instance, FavHelper favHelper) {
    instance.favHelper = favHelper;
  }

  public static void injectDbHelper(WatchDetailActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  public static void injectDownloadHelper(WatchDetailActivity instance,
      DownloadHelper downloadHelper) {
    instance.downloadHelper = downloadHelper;
  }

  public static void injectAdsHelper(WatchDetailActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }
}
