/*
 * Dagger component that builds one singleton-scoped graph from AndroidSupportInjectionModule,
 * AppModule and ActivityBuilder, and injects App.
 */
package com.dalbevex.gts2.watchface.di

import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.di.module.ActivityBuilder
import com.dalbevex.gts2.watchface.di.module.AppModule

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

/**
 * The application graph; DaggerAppComponent is its hand-kept implementation.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, AppModule::class, ActivityBuilder::class])
interface AppComponent : AndroidInjector<App> {

    /**
     * Inherits the seeding of the App instance from AndroidInjector.Builder; buildAppComponent
     * returns the graph typed as AppComponent.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<App>() {
        abstract fun buildAppComponent(): AppComponent
    }
}
