/*
 * Lets the user choose to sort by date or by downloads. The choice is written into the shared
 * WatchFilter, and then onDone is called.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dalbevex.gts2.watchface.databinding.DialogSortByBinding
import com.dalbevex.gts2.watchface.domain.filter.WatchFilter

class SortByDialog(internal val context: Context, private val filter: WatchFilter, private val onDone: () -> Unit) : BaseDialog(context) {
    private lateinit var binding: DialogSortByBinding

    private fun checkForLastFilter() {
        // A false isSortByDate checks the downloads button.
        if (filter.isSortByDate) binding.rbDate.isChecked = true
        else binding.rbDownloads.isChecked = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSortByBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnOkay.setOnClickListener {
            dismiss()
            // The filter is changed in place, so onDone's caller reads the new value from the same
            // object.
            filter.isSortByDate = binding.rbDate.isChecked
            onDone.invoke()
        }
        // This must run after binding is set above.
        checkForLastFilter()
    }
}
