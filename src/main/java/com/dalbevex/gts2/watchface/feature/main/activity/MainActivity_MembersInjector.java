/*
 * Fills the fields of an existing MainActivity with the inherited Android injector and App, then
 * with its database helper, its review and data preference stores, and its ads helper. The six
 * providers are only stored when the injector is built. Each injectMembers call asks every
 * provider once for a value and passes it to a setter. Each static setter assigns a single field
 * and can also be called directly to put one dependency in place.
 */
package com.dalbevex.gts2.watchface.feature.main.activity;

import com.dalbevex.gts2.watchface.App;
import com.dalbevex.gts2.watchface.base.BaseActivity_MembersInjector;
import com.dalbevex.gts2.watchface.fb.DbHelper;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper;
import com.dalbevex.gts2.watchface.local.AppReviewPrefs;
import com.dalbevex.gts2.watchface.local.DataPrefs;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<AppReviewPrefs> appReviewProvider;

  private final Provider<DataPrefs> dataPrefsProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  /**
   * Keeps providers rather than values, so each injection receives whatever the providers return
   * at that moment.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<DbHelper> dbHelperProvider,
      Provider<AppReviewPrefs> appReviewProvider, Provider<DataPrefs> dataPrefsProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.appReviewProvider = appReviewProvider;
    this.dataPrefsProvider = dataPrefsProvider;
    this.adsHelperProvider = adsHelperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<DbHelper> dbHelperProvider,
      Provider<AppReviewPrefs> appReviewProvider, Provider<DataPrefs> dataPrefsProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, appProvider, dbHelperProvider, appReviewProvider, dataPrefsProvider, adsHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields from the ancestor classes come first, the Android injector and then App via
    // BaseActivity's injector, before MainActivity's own four fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
    // The provider name differs from its target: appReviewProvider supplies the AppReviewPrefs
    // that lands in the appReview field.
    injectAppReview(instance, appReviewProvider.get());
    injectDataPrefs(instance, dataPrefsProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
  }

  public static void injectDbHelper(MainActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }

  /**
   * Writes appReview directly, so the field must be reachable from this package; null is stored as
   * given.
   */
  public static void injectAppReview(MainActivity instance, AppReviewPrefs appReview) {
    instance.appReview = appReview;
  }

  public static void injectDataPrefs(MainActivity instance, DataPrefs dataPrefs) {
    instance.dataPrefs = dataPrefs;
  }

  public static void injectAdsHelper(MainActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }
}
