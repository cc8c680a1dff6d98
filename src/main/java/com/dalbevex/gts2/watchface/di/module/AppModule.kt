/*
 * Provides the App instance wherever the graph asks for Application.
 */
package com.dalbevex.gts2.watchface.di.module

import android.app.Application

import com.dalbevex.gts2.watchface.App

import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideApplication(app: App): Application = app
}
