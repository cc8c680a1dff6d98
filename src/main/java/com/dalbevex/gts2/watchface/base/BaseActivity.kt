/*
 * Base for the app's screens. Injection from DaggerAppCompatActivity fills app with the App
 * instance.
 */
package com.dalbevex.gts2.watchface.base

import android.os.Bundle
import android.os.PersistableBundle

import com.dalbevex.gts2.watchface.App

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

abstract class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var app: App
    /**
     * This two-argument overload runs only for persistable activities and just forwards to the
     * superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
