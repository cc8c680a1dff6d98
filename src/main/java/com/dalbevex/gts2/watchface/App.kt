/*
 * Sets up the application: it builds the Dagger component that injects Android classes and starts
 * the Mobile Ads SDK when the process starts.
 */
package com.dalbevex.gts2.watchface

import com.dalbevex.gts2.watchface.di.AppComponent
import com.dalbevex.gts2.watchface.di.DaggerAppComponent
import com.google.android.gms.ads.MobileAds

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

class App : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication?>? {
        // Inside apply, this is the built component, so it is cast to AppComponent and stored in
        // appComponent as it is returned.
        return DaggerAppComponent.builder().create(this).apply { appComponent = this as AppComponent }
    }

    private var appComponent: AppComponent? = null

    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(applicationContext)
    }

}
