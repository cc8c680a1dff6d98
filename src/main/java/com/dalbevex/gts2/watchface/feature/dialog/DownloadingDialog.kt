/*
 * Shows a fixed layout while a download runs. The view is inflated at construction and attached
 * only in onCreate.
 */
package com.dalbevex.gts2.watchface.feature.dialog

import android.content.Context
import android.os.Bundle
import com.dalbevex.gts2.watchface.R

class DownloadingDialog(internal val context: Context) : BaseDialog(context) {
    private val view = layoutInflater.inflate(R.layout.dialog_downloading, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)
    }
}
