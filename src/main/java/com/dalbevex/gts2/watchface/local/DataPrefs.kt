/*
 * Saves the face list into the DATA_PREF preferences as one JSON string under the key "data".
 */
package com.dalbevex.gts2.watchface.local

import android.content.Context
import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.constant.NameConst
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.domain.watch.WatchFaceWrapper
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Local copy of the faces, kept as the JSON of a WatchFaceWrapper.
 */
@Singleton
class DataPrefs @Inject constructor(
        app: App
) {
    private val prefs = app.getSharedPreferences(NameConst.DATA_PREF, Context.MODE_PRIVATE)

    fun saveData(data: List<WatchFace>) {
        // Each save replaces the whole stored string. An empty list is still wrapped and saved,
        // and apply writes to disk in the background.
        prefs.edit().putString(DATA, Gson().toJson(WatchFaceWrapper(data))).apply()
    }

    companion object {
        const val DATA = "data"
    }
}
