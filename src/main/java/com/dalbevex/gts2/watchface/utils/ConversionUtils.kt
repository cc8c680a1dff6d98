package com.dalbevex.gts2.watchface.utils

import android.content.Context

class ConversionUtils {
    companion object {
        /**
         * How many columns of itemWidthDp fit the screen's width, at least one.
         */
        fun getSpanCountByItemWidth(itemWidthDp: Int, context: Context): Int {
            val metrics = context.resources.displayMetrics
            return maxOf(1, (metrics.widthPixels / metrics.density / itemWidthDp).toInt())
        }

        fun pxFromDp(context: Context, dp: Int): Float {
            return dp * context.resources.displayMetrics.density
        }
    }
}
