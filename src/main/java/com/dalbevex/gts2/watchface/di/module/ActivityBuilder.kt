/*
 * Declares one injector subcomponent per activity: splash, main, watch detail and favourite. For
 * each @ContributesAndroidInjector method, Dagger generates an ActivityScope subcomponent. That
 * subcomponent fills the activity's @Inject fields, such as BaseActivity.app, when
 * DaggerAppCompatActivity injects during onCreate.
 */
package com.dalbevex.gts2.watchface.di.module

import com.dalbevex.gts2.watchface.di.annotations.ActivityScope
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilder {

    // store activity injector in component
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun splashActivity(): SplashActivity

    // store activity injector in component
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun mainActivity(): MainActivity

    /**
     * A new activity that extends BaseActivity needs a method like this in an installed module;
     * otherwise its injection fails at runtime because no injector factory is bound.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun watchDetailsActivity(): WatchDetailActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun favouriteActivity(): FavouriteActivity
}
