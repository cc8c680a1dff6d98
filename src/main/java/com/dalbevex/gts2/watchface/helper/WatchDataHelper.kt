/*
 * Returns an empty list of watch faces on every call.
 */
package com.dalbevex.gts2.watchface.helper

import com.dalbevex.gts2.watchface.domain.watch.WatchFace

object WatchDataHelper {

    fun getData(): List<WatchFace> {
        return listOf()
    }
}
