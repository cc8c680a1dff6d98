/*
 * A non-cancelable waiting dialog. It repeats BaseDialog's window setup, but it extends Dialog
 * directly with the default theme rather than WideDialog.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.dalbevex.gts2.watchface.databinding.DialogWaitingBinding

class WaitingDialog(internal val context: Context) : Dialog(context) {
    private lateinit var binding: DialogWaitingBinding

    init {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // requestFeature must come before content is set, hence it sits in init.
            requestFeature(Window.FEATURE_NO_TITLE)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogWaitingBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Back presses and outside taps no longer close it, so only a dismiss call from code does.
        setCancelable(false)
    }
}
