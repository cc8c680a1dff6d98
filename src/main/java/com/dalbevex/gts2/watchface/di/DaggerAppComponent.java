/*
 * Builds one dependency graph from a single App instance and uses it to inject the App and four
 * activity types. The builder takes the App, and the private constructor wires every provider in
 * initialize before anything can be injected. inject(App) gives the App a dispatching injector
 * that maps each activity class to a factory for that activity's subcomponent. When an activity is
 * injected, its subcomponent pulls objects from the outer component's providers, so helpers
 * wrapped in DoubleCheck are built on first use and then shared by every activity.
 */
package com.dalbevex.gts2.watchface.di;

import com.dalbevex.gts2.watchface.App;
import com.dalbevex.gts2.watchface.base.BaseActivity_MembersInjector;
import com.dalbevex.gts2.watchface.di.module.ActivityBuilder_FavouriteActivity;
import com.dalbevex.gts2.watchface.di.module.ActivityBuilder_MainActivity;
import com.dalbevex.gts2.watchface.di.module.ActivityBuilder_SplashActivity;
import com.dalbevex.gts2.watchface.di.module.ActivityBuilder_WatchDetailsActivity;
import com.dalbevex.gts2.watchface.fb.DbHelper;
import com.dalbevex.gts2.watchface.fb.DbHelper_Factory;
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity;
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity_MembersInjector;
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity;
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity_MembersInjector;
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity;
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity_MembersInjector;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper;
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper_Factory;
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity;
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity_MembersInjector;
import com.dalbevex.gts2.watchface.helper.DownloadHelper;
import com.dalbevex.gts2.watchface.helper.DownloadHelper_Factory;
import com.dalbevex.gts2.watchface.helper.FavHelper;
import com.dalbevex.gts2.watchface.helper.FavHelper_Factory;
import com.dalbevex.gts2.watchface.local.AppReviewPrefs;
import com.dalbevex.gts2.watchface.local.AppReviewPrefs_Factory;
import com.dalbevex.gts2.watchface.local.DataPrefs;
import com.dalbevex.gts2.watchface.local.DataPrefs_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The App given to the builder; activities receive this field directly as their base App, not
  // through seedInstanceProvider.
  private final App seedInstance;

  // Each of the four factory providers returns a new, stateless factory on every get();
  // injectorFactoryProviders keys them by activity class.
  private Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory> watchDetailActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory> favouriteActivitySubcomponentFactoryProvider;

  // DbHelper is built from dataPrefsProvider, and both are wrapped in DoubleCheck, so the
  // DataPrefs inside DbHelper is the same object MainActivity receives.
  private Provider<DbHelper> dbHelperProvider;

  private Provider<DataPrefs> dataPrefsProvider;

  private Provider<App> seedInstanceProvider;

  private Provider<AppReviewPrefs> appReviewPrefsProvider;

  private Provider<MainAdsHelper> mainAdsHelperProvider;

  private Provider<FavHelper> favHelperProvider;

  private Provider<DownloadHelper> downloadHelperProvider;

  // Private so callers must go through builder(), whose buildAppComponent checks that an App was
  // supplied before initialize runs.
  private DaggerAppComponent(App seedInstance) {
    this.seedInstance = seedInstance;

    initialize(seedInstance);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Rebuilt on each call as a four-entry map from activity class to the provider of its
  // subcomponent factory; the raw Provider casts widen each typed provider to the map's wildcard
  // value type.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactoryProviders() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(WatchDetailActivity.class, (Provider) watchDetailActivitySubcomponentFactoryProvider)
        .put(FavouriteActivity.class, (Provider) favouriteActivitySubcomponentFactoryProvider)
        .build();
  }

  // Creates a new DispatchingAndroidInjector on every call, with an empty string-keyed map, so
  // lookups go by class against the four entries only; each injected App and activity gets its own
  // dispatcher backed by the same providers.
  private DispatchingAndroidInjector<Object> dispatchingInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactoryProviders(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final App app) {
    // The activity factory providers cache nothing and build a fresh factory on each get().
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.watchDetailActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory get() {
        return new WatchDetailActivitySubcomponentFactory();
      }
    };
    this.favouriteActivitySubcomponentFactoryProvider = new Provider<ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory>() {
      @Override
      public ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory get() {
        return new FavouriteActivitySubcomponentFactory();
      }
    };
    // InstanceFactory wraps the existing App so the helper factories can depend on it like any
    // other provider.
    this.seedInstanceProvider = InstanceFactory.create(app);
    // DoubleCheck makes each helper lazy and single per component: the first get() builds it and
    // later calls return the same object, so MainActivity, SplashActivity, WatchDetailActivity and
    // FavouriteActivity all share one MainAdsHelper.
    this.dataPrefsProvider = DoubleCheck.provider(DataPrefs_Factory.create(seedInstanceProvider));
    this.dbHelperProvider = DoubleCheck.provider(DbHelper_Factory.create(dataPrefsProvider));
    this.appReviewPrefsProvider = DoubleCheck.provider(AppReviewPrefs_Factory.create(seedInstanceProvider));
    this.mainAdsHelperProvider = DoubleCheck.provider(MainAdsHelper_Factory.create(seedInstanceProvider));
    this.favHelperProvider = DoubleCheck.provider(FavHelper_Factory.create(seedInstanceProvider));
    this.downloadHelperProvider = DoubleCheck.provider(DownloadHelper_Factory.create(seedInstanceProvider));
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // Sets only the App's AndroidInjector, which the App later uses to reach the activity
  // subcomponents; the returned instance is ignored by inject.
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
    return instance;
  }

  // Collects the App before building; seedInstance rejects null at once, and build() simply
  // delegates to buildAppComponent(), so both paths apply the same check.
  private static final class Builder extends AppComponent.Builder {
    private App seedInstance;

    @Override
    public AndroidInjector build() {
      return buildAppComponent();
    }

    @Override
    public void seedInstance(App app) {
      this.seedInstance = Preconditions.checkNotNull(app);
    }

    @Override
    public AppComponent buildAppComponent() {
      // Throws if seedInstance was never called, so a DaggerAppComponent is never constructed with
      // a null App.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      return new DaggerAppComponent(seedInstance);
    }
  }

  // Each create call rejects a null activity and then returns a new subcomponent, so every
  // injected MainActivity gets its own short-lived instance.
  private final class MainActivitySubcomponentFactory implements ActivityBuilder_MainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_MainActivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Holds no fields; everything inject needs comes from the enclosing DaggerAppComponent, so
  // objects handed out here are the component-wide ones rather than per-activity ones.
  private final class MainActivitySubcomponentImpl implements ActivityBuilder_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fills the AndroidInjector first, then the base class's App field, then MainActivity's own
      // fields; repeat injections of new MainActivity instances reuse the same helper objects.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      BaseActivity_MembersInjector.injectApp(instance, DaggerAppComponent.this.seedInstance);
      // If no DbHelper exists yet, this get() first builds DataPrefs through dataPrefsProvider,
      // because DbHelper's factory was given that provider in initialize.
      MainActivity_MembersInjector.injectDbHelper(instance, DaggerAppComponent.this.dbHelperProvider.get());
      MainActivity_MembersInjector.injectAppReview(instance, DaggerAppComponent.this.appReviewPrefsProvider.get());
      MainActivity_MembersInjector.injectDataPrefs(instance, DaggerAppComponent.this.dataPrefsProvider.get());
      MainActivity_MembersInjector.injectAdsHelper(instance, DaggerAppComponent.this.mainAdsHelperProvider.get());
      return instance;
    }
  }

  private final class SplashActivitySubcomponentFactory implements ActivityBuilder_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      // Same null check as the other factories; a null activity throws here before any
      // subcomponent is created.
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl implements ActivityBuilder_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Same order as MainActivity: AndroidInjector, base App, then the ads and database helpers,
      // which are the same objects the other activities receive.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      BaseActivity_MembersInjector.injectApp(instance, DaggerAppComponent.this.seedInstance);
      SplashActivity_MembersInjector.injectAdsHelper(instance, DaggerAppComponent.this.mainAdsHelperProvider.get());
      SplashActivity_MembersInjector.injectDbHelper(instance, DaggerAppComponent.this.dbHelperProvider.get());
      return instance;
    }
  }

  private final class WatchDetailActivitySubcomponentFactory implements ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent create(WatchDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WatchDetailActivitySubcomponentImpl(activity);
    }
  }

  private final class WatchDetailActivitySubcomponentImpl implements ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent {
    private WatchDetailActivitySubcomponentImpl(WatchDetailActivity activity) {
    }

    @Override
    public void inject(WatchDetailActivity activity) {
      injectWatchDetailActivity(activity);
    }

    private WatchDetailActivity injectWatchDetailActivity(WatchDetailActivity instance) {
      // Only this activity receives DownloadHelper; its FavHelper is the same instance
      // FavouriteActivity gets, since both read favHelperProvider.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      BaseActivity_MembersInjector.injectApp(instance, DaggerAppComponent.this.seedInstance);
      WatchDetailActivity_MembersInjector.injectFavHelper(instance, DaggerAppComponent.this.favHelperProvider.get());
      WatchDetailActivity_MembersInjector.injectDbHelper(instance, DaggerAppComponent.this.dbHelperProvider.get());
      // The first WatchDetailActivity injection builds DownloadHelper from the App; later detail
      // screens receive that same object.
      WatchDetailActivity_MembersInjector.injectDownloadHelper(instance, DaggerAppComponent.this.downloadHelperProvider.get());
      WatchDetailActivity_MembersInjector.injectAdsHelper(instance, DaggerAppComponent.this.mainAdsHelperProvider.get());
      return instance;
    }
  }

  private final class FavouriteActivitySubcomponentFactory implements ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.Factory {
    @Override
    public ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent create(FavouriteActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FavouriteActivitySubcomponentImpl(activity);
    }
  }

  private final class FavouriteActivitySubcomponentImpl implements ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent {
    private FavouriteActivitySubcomponentImpl(FavouriteActivity activity) {
    }

    @Override
    public void inject(FavouriteActivity activity) {
      injectFavouriteActivity(activity);
    }

    private FavouriteActivity injectFavouriteActivity(FavouriteActivity instance) {
      // Receives no DbHelper or DataPrefs, only the favourite and ads helpers on top of the
      // AndroidInjector and base App fields.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingInjector());
      BaseActivity_MembersInjector.injectApp(instance, DaggerAppComponent.this.seedInstance);
      FavouriteActivity_MembersInjector.injectFavHelper(instance, DaggerAppComponent.this.favHelperProvider.get());
      FavouriteActivity_MembersInjector.injectAdsHelper(instance, DaggerAppComponent.this.mainAdsHelperProvider.get());
      return instance;
    }
  }
}
