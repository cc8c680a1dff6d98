/*
 * Hides the soft keyboard and uses a new View when nothing has focus.
 */
package com.dalbevex.gts2.watchface.extension

import android.app.Activity
import android.view.View

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}
