/*
 * Stores favourite ids as a JSON integer array in private shared preferences. Every read decodes a
 * fresh list and every change rewrites the whole array, so nothing is cached between calls.
 */
package com.dalbevex.gts2.watchface.helper

import android.content.Context
import android.content.SharedPreferences
import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.constant.NameConst
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FavHelper @Inject constructor(
        app: App
) {
    private val prefs: SharedPreferences = app.getSharedPreferences(NameConst.PREFS_FAV, Context.MODE_PRIVATE)

    /**
     * A missing or empty preference gives an empty list, and changes to the returned list persist
     * only through saveList.
     */
    private val list: MutableList<Int>
        get() {
            val string = prefs.getString(FAV_IDS, "") ?: ""
            return if (string.isNullOrEmpty()) mutableListOf()
            else {
                Gson().fromJson(string, object : TypeToken<List<Int>>() {}.type)
            }
        }

    private fun saveList(list: List<Int>) {
        prefs.edit().putString(FAV_IDS, Gson().toJson(list)).apply()
    }

    fun saveFavourite(id: Int) {
        val list = list
        // Saving id 7 twice keeps a single 7.
        if (!list.any { it == id }) {
            list.add(id)
        }
        saveList(list)
    }

    fun isFavourite(id: Int): Boolean = list.contains(id)

    fun removeFav(id: Int) {
        // remove takes the Int as an element, not an index.
        saveList(list.apply { remove(id) })
    }

    companion object {
        const val FAV_IDS = "fav.ids"
    }
}
