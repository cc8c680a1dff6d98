/*
 * Bottom-sheet menu whose items close the sheet and then open favourites, show all watches, or
 * start help, rating, cleanup, privacy or contact actions. The watch-face list and the all-watches
 * callback come in through the constructor, so only an instance created in code has them. The view
 * binding is made in onCreateView, and the item listener is attached afterwards in
 * onActivityCreated, where it can use that binding.
 */
package com.dalbevex.gts2.watchface.feature.main.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.FragmentBottomsheetBinding
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.extension.contactUs
import com.dalbevex.gts2.watchface.extension.openVideoInstructions
import com.dalbevex.gts2.watchface.extension.rateApp
import com.dalbevex.gts2.watchface.feature.dialog.CleanUpDialog
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson

class MainBottomSheetMenuFragment(
    private val list: List<WatchFace> = emptyList(),
    private val showAllWatches: () -> Unit = {}
) :
    BottomSheetDialogFragment() {

    // Set in onCreateView; reading it before then throws.
    private lateinit var binding: FragmentBottomsheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A sheet that the framework restores has lost its list and callback, so it closes.
        if (savedInstanceState != null) dismiss()
        binding.navigationView.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                // The sheet closes first, so every item, including ids with no branch below,
                // closes the menu.
                dismiss()
                when (menuItem.itemId) {
                    R.id.itemFav -> {
                        // The watch-face list reaches FavouriteActivity as a JSON string built
                        // with Gson.
                        binding.root.context.let { FavouriteActivity.start(it, Gson().toJson(list)) }
                    }
                    R.id.itemAllWatches -> showAllWatches()
                    R.id.itemVideoInstruction -> binding.root.context.openVideoInstructions()
                    R.id.itemRateApp -> binding.root.context.rateApp()
                    R.id.itemCleanUp -> binding.root.context.let { CleanUpDialog(it).show() }
                    R.id.itemPrivacyPolicy -> showPrivacyDialog()
                    R.id.itemContactUs -> binding.root.context.contactUs()
                }
                // Returning true marks the item as handled, also for ids not matched above.
                return true
            }
        })
    }

    private fun showPrivacyDialog() {
        // Uses the fragment's context with the custom dialog theme and shows only a title and
        // message from string resources, with no buttons.
        AlertDialog.Builder(context, R.style.CustomDialogTheme)
            .setTitle(getString(R.string.privacy_policy))
            .setMessage(getString(R.string.msg_privacy_policy)).show()
    }
}
