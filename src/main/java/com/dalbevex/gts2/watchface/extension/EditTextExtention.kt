/*
 * Shows msg as the field's error and moves focus to the field.
 */
package com.dalbevex.gts2.watchface.extension

import android.widget.EditText

fun EditText.showError(msg: String) {
    error = msg
    requestFocus()
}
