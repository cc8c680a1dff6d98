/*
 * Passes this view, msg and an icon resource to MiBar.make and shows the result; the icon defaults
 * to ic_thumb_up.
 */
package com.dalbevex.gts2.watchface.extension

import android.view.View

import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.utils.MiBar

fun View.showBar(msg: String, res: Int = R.drawable.ic_thumb_up) {
    MiBar.make(this, msg, res).show()
}
