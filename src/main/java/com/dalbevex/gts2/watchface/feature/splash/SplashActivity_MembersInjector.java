/*
 * Fills an existing SplashActivity with its dependencies from four providers stored at
 * construction. Each injectMembers call takes one value from every provider. It sets the inherited
 * Android injector and App first, then the ads helper and finally the database helper. Each static
 * setter writes one field and can be called alone.
 */
package com.dalbevex.gts2.watchface.feature.splash;

import com.dalbevex.gts2.watchface.App;
import com.dalbevex.gts2.watchface.base.BaseActivity_MembersInjector;
import com.dalbevex.gts2.watchface.fb.DbHelper;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  private final Provider<DbHelper> dbHelperProvider;

  /**
   * No provider is asked for a value here; that waits until injectMembers.
   */
  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<MainAdsHelper> adsHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.adsHelperProvider = adsHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<MainAdsHelper> adsHelperProvider,
      Provider<DbHelper> dbHelperProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, appProvider, adsHelperProvider, dbHelperProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Inherited fields are set before the activity's own, in the order of the class chain from
    // DaggerAppCompatActivity to BaseActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
    injectDbHelper(instance, dbHelperProvider.get());
  }

  /**
   * Assigns the field directly, so adsHelper must not be private in SplashActivity.
   */
  public static void injectAdsHelper(SplashActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }

  public static void injectDbHelper(SplashActivity instance, DbHelper dbHelper) {
    instance.dbHelper = dbHelper;
  }
}
