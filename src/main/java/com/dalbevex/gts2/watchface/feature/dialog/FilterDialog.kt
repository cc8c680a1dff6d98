/*
 * A dialog that edits a WatchFilter in place. When it is created, it copies the filter's
 * languages, watch types and category into checkboxes and a spinner. Pressing Okay writes the
 * checked state back into that same object, dismisses the dialog and then calls onDone, so the
 * caller sees the result through its own reference. Cancel only dismisses and leaves the filter
 * untouched.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.content.Context
import android.os.Bundle
import android.widget.CompoundButton
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.DialogFiltersBinding
import com.dalbevex.gts2.watchface.domain.filter.WatchFilter
import com.dalbevex.gts2.watchface.extension.showBar

class FilterDialog(
    internal val context: Context,
    private val filter: WatchFilter,
    private val onDone: () -> Unit
) : BaseDialog(context), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreate; any method touching it before that throws.
     */
    private lateinit var binding: DialogFiltersBinding
    /**
     * Re-entry guard for onCheckedChanged, whose own isChecked assignments fire the listener
     * again.
     */
    private var disableCheckChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFiltersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        binding.btnOkay.setOnClickListener {
            editFilter()
        }

        checkForLastFilter()

        // Listeners are attached only after state is restored, so the assignments in
        // checkForLastFilter don't trigger the exclusivity logic; a saved filter with two
        // languages shows both checked at first.
        binding.cbRussian.setOnCheckedChangeListener(this)
        binding.cbPortuguese.setOnCheckedChangeListener(this)
        binding.cbEnglish.setOnCheckedChangeListener(this)
        binding.cbItalian.setOnCheckedChangeListener(this)
        binding.cbSpanish.setOnCheckedChangeListener(this)
        binding.cbPolish.setOnCheckedChangeListener(this)
        binding.cbAll.setOnCheckedChangeListener(this)

    }

    private fun checkForLastFilter() {
        // An empty language list means all languages, so languages = [] checks cbAll and leaves
        // the other language boxes at their layout state.
        binding.cbAll.isChecked = filter.languages.isEmpty()

        if (filter.languages.isNotEmpty()) {
            binding.cbRussian.isChecked = filter.languages.contains(binding.cbRussian.tag)
            binding.cbPortuguese.isChecked = filter.languages.contains(binding.cbPortuguese.tag)
            binding.cbEnglish.isChecked = filter.languages.contains(binding.cbEnglish.tag)
            binding.cbItalian.isChecked = filter.languages.contains(binding.cbItalian.tag)
            binding.cbSpanish.isChecked = filter.languages.contains(binding.cbSpanish.tag)
            binding.cbPolish.isChecked = filter.languages.contains(binding.cbPolish.tag)
        }

        // An empty watchTypes list leaves both type boxes at their layout state.
        if (filter.watchTypes.isNotEmpty()) {
            binding.cbAnalog.isChecked = filter.watchTypes.contains(binding.cbAnalog.tag)
            binding.cbDigital.isChecked = filter.watchTypes.contains(binding.cbDigital.tag)
        }

        if (!filter.selectedCategory.isNullOrEmpty()) {
            // Each item's text is compared with the saved name; if several match, the last one is
            // selected.
            for (i in 0 until binding.spCategory.adapter.count) {
                if (binding.spCategory.adapter.getItem(i).toString() == filter.selectedCategory)
                    binding.spCategory.setSelection(i)
            }
        }
    }

    private fun editFilter() {
        // At least one language box must be checked, otherwise an error bar is shown and the
        // filter stays unchanged.
        if (!binding.cbRussian.isChecked &&
            !binding.cbPortuguese.isChecked &&
            !binding.cbEnglish.isChecked &&
            !binding.cbItalian.isChecked &&
            !binding.cbSpanish.isChecked &&
            !binding.cbPolish.isChecked &&
            !binding.cbAll.isChecked
        ) {
            binding.root.showBar(context.getString(R.string.select_language), R.drawable.ic_error)
            return
        }
        // The list is rebuilt from scratch; with cbAll checked it stays empty, which
        // checkForLastFilter reads back as all languages.
        filter.languages.clear()

        if (!binding.cbAll.isChecked) {
            if (binding.cbRussian.isChecked)
                filter.languages.add(binding.cbRussian.tag.toString())
            if (binding.cbEnglish.isChecked)
                filter.languages.add(binding.cbEnglish.tag.toString())
            if (binding.cbPortuguese.isChecked)
                filter.languages.add(binding.cbPortuguese.tag.toString())
            if (binding.cbItalian.isChecked)
                filter.languages.add(binding.cbItalian.tag.toString())
            if (binding.cbSpanish.isChecked)
                filter.languages.add(binding.cbSpanish.tag.toString())
            if (binding.cbPolish.isChecked)
                filter.languages.add(binding.cbPolish.tag.toString())
        }


        // Watch types are not validated, so with both boxes unchecked the list ends up empty.
        filter.watchTypes.clear()

        if (binding.cbAnalog.isChecked)
            filter.watchTypes.add(binding.cbAnalog.tag.toString())
        if (binding.cbDigital.isChecked)
            filter.watchTypes.add(binding.cbDigital.tag.toString())

        // Spinner position 0 is stored as null, meaning no category.
        if (binding.spCategory.selectedItemPosition == 0) filter.selectedCategory = null
        else {
            filter.selectedCategory = binding.spCategory.selectedItem.toString()
        }

        // onDone runs only after every field of the filter has been written.
        dismiss()
        onDone()
    }

    // Keeps the language buttons mutually exclusive; the flag stops the updates below from re-entering
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (disableCheckChange) return
        disableCheckChange = true

        // Only the tapped box ends up checked; tapping an already-checked box sets it back to
        // true, so it stays checked.
        binding.cbRussian.isChecked = buttonView == binding.cbRussian
        binding.cbPortuguese.isChecked = buttonView == binding.cbPortuguese
        binding.cbEnglish.isChecked = buttonView == binding.cbEnglish
        binding.cbItalian.isChecked = buttonView == binding.cbItalian
        binding.cbSpanish.isChecked = buttonView == binding.cbSpanish
        binding.cbPolish.isChecked = buttonView == binding.cbPolish
        binding.cbAll.isChecked = buttonView == binding.cbAll

        disableCheckChange = false
    }


}
