/*
 * Base for the app's dialogs: it applies the WideDialog theme, drops the title bar, clears the
 * background and resizes for the keyboard.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import com.dalbevex.gts2.watchface.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.WideDialog) {

    init {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before any content is set, so it runs in init.
            requestFeature(Window.FEATURE_NO_TITLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }
}
