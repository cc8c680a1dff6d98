/*
 * Fills the fields of an existing FavouriteActivity from four providers kept since construction.
 * Each injectMembers call takes one value from every provider. It sets the inherited Android
 * injector and App first, then the activity's own favourites helper and ads helper. Each static
 * setter assigns one field and can be used alone.
 */
package com.dalbevex.gts2.watchface.feature.favourite;

import com.dalbevex.gts2.watchface.App;
import com.dalbevex.gts2.watchface.base.BaseActivity_MembersInjector;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper;
import com.dalbevex.gts2.watchface.helper.FavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class FavouriteActivity_MembersInjector implements MembersInjector<FavouriteActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<FavHelper> favHelperProvider;

  private final Provider<MainAdsHelper> adsHelperProvider;

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public FavouriteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<FavHelper> favHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.favHelperProvider = favHelperProvider;
    this.adsHelperProvider = adsHelperProvider;
  }

  public static MembersInjector<FavouriteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider, Provider<FavHelper> favHelperProvider,
      Provider<MainAdsHelper> adsHelperProvider) {
    return new FavouriteActivity_MembersInjector(androidInjectorProvider, appProvider, favHelperProvider, adsHelperProvider);
  }

  @Override
  public void injectMembers(FavouriteActivity instance) {
    // Inherited fields are written first, following the class chain from DaggerAppCompatActivity
    // through BaseActivity, before the two fields FavouriteActivity declares itself.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectApp(instance, appProvider.get());
    injectFavHelper(instance, favHelperProvider.get());
    injectAdsHelper(instance, adsHelperProvider.get());
  }

  /**
   * Direct assignment means favHelper cannot be private in FavouriteActivity; renaming or hiding
   * that field breaks this setter.
   */
  public static void injectFavHelper(FavouriteActivity instance, FavHelper favHelper) {
    instance.favHelper = favHelper;
  }

  /**
   * Stores whatever MainAdsHelper it is given, including null, with no check.
   */
  public static void injectAdsHelper(FavouriteActivity instance, MainAdsHelper adsHelper) {
    instance.adsHelper = adsHelper;
  }
}
