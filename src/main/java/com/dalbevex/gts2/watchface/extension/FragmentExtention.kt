/*
 * Hides the keyboard only when both the view and the activity exist.
 */
package com.dalbevex.gts2.watchface.extension

import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard() {
    view?.let { activity?.hideKeyboard(it) }
}
