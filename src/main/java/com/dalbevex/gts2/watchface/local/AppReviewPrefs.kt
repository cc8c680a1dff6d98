/*
 * Keeps a persistent counter in the IN_APP_PREF preferences that decides when an in-app review may
 * be asked for.
 */
package com.dalbevex.gts2.watchface.local

import android.content.Context
import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.constant.NameConst
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppReviewPrefs @Inject constructor(
        app: App
) {
    private val prefs = app.getSharedPreferences(NameConst.IN_APP_PREF, Context.MODE_PRIVATE)

    /**
     * Counts its calls across restarts and allows the review on every third one.
     */
    fun showInAppReview(): Boolean {
        // The first call ever reads the default 0 and stores 1. Calls 3, 6 and 9 return true.
        val count = prefs.getInt(COUNT, 0) + 1
        prefs.edit().putInt(COUNT, count).apply()
        return count % EVERY == 0
    }

    companion object {
        private const val COUNT = "count"
        private const val EVERY = 3
    }
}
