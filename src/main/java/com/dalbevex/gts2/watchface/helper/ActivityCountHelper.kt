/*
 * Counts calls and returns true on every third, resetting the count to zero.
 */
package com.dalbevex.gts2.watchface.helper

object ActivityCountHelper {

    private var count: Int = 0

    fun shouldShowAd(): Boolean {
        count++
        return if (count >= 3) {
            count = 0
            true
        } else false
    }
}
