/*
 * Asks the user to confirm clearing the app cache. The layout comes from view binding, built in
 * onCreate.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.DialogCleanUpBinding
import com.dalbevex.gts2.watchface.extension.deleteCache

/**
 * The context is kept because the cache deletion and the toast both use it.
 */
class CleanUpDialog(internal val context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogCleanUpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it exists only once onCreate has run, and the click handlers
        // rely on that.
        binding = DialogCleanUpBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        // Okay cleans the cache, shows the confirmation toast, then closes. Cancel closes without one.
        binding.btnOkay.setOnClickListener {
            context.deleteCache()
            Toast.makeText(context, context.getString(R.string.cleaned_successfully), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }
}
