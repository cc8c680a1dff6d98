/*
 * Loads url into this view with Glide, tied to the view's context.
 */
package com.dalbevex.gts2.watchface.extension

import android.widget.ImageView

import com.bumptech.glide.Glide

fun ImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .into(this)
}
