/*
 * Offers to open a companion app by its package name. Close dismisses the dialog, while Open
 * launches the app or shows an error bar.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.DialogDownloadBinding
import com.dalbevex.gts2.watchface.extension.showBar

class DownloadDialog(internal val context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDownloadBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnOpen.setOnClickListener { openMiFitApp() }
    }

    private fun openMiFitApp() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity. In that case the bar shows on the dialog's own root, and the dialog
        // stays open.
        val launch = context.packageManager.getLaunchIntentForPackage(MI_FIT_PACKAGE_NAME)
        launch?.let { context.startActivity(it) } ?: kotlin.run {
            binding.root.showBar(context.getString(R.string.app_not_found), R.drawable.ic_error)
        }
    }

    companion object {
        private const val MI_FIT_PACKAGE_NAME = "com.huami.watch.hmwatchmanager"
    }
}
