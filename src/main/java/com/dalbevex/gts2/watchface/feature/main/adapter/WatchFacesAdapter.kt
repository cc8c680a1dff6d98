/*
 * Fills grid cells with a watch face's language, download count and the image at its gif field,
 * and turns a tap into opening WatchDetailActivity. Taps go through ActivityCountHelper. When it
 * says an ad is due, MainAdsHelper shows an interstitial and opens the details from its callback.
 * Otherwise the details open at once. The hosting screen supplies the index that travels with the
 * face.
 */
package com.dalbevex.gts2.watchface.feature.main.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.ItemFaceWatchBinding
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.extension.loadImage
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper
import com.dalbevex.gts2.watchface.helper.ActivityCountHelper

class WatchFacesAdapter(
    private val context: Context,
    private val watchFaces: List<WatchFace>,
    private val adsHelper: MainAdsHelper,
) :
    RecyclerView.Adapter<WatchFacesAdapter.ViewHolder>() {
    /**
     * Inner class, so each holder can reach the adapter's context and adsHelper.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private lateinit var watch: WatchFace
        private val binding = ItemFaceWatchBinding.bind(view)
        fun setUpValues(watchFace: WatchFace) {
            // Kept so that the click handler, which is set again on every bind, acts on the face
            // most recently bound to this recycled holder.
            watch = watchFace
            binding.tvLanguage.text = watch.language
            binding.tvDownloads.text = watch.downloads.toString()
            binding.imageView.loadImage(watch.gif)
            binding.root.setOnClickListener {
                onWatchClick()
            }
        }

        private fun onWatchClick() {
            if (ActivityCountHelper.shouldShowAd()) {
                // Needs the context to be an Activity; in this branch the detail screen is opened
                // only from the callback handed to the helper.
                adsHelper.showInterstitial(context as Activity) { startWatchDetailsActivity() }
            } else {
                startWatchDetailsActivity()
            }
        }

        private fun startWatchDetailsActivity() {
            // Only MainActivity and FavouriteActivity are handled, and any other context fails the
            // cast; the index is sent as a string and is "-1" when the host's list does not
            // contain the face.
            val index = if (context is MainActivity) context.getWatchIndex(watch).toString()
            else (context as FavouriteActivity).getWatchIndex(watch).toString()
            WatchDetailActivity.start(context, watch, index)
        }
    }

    override fun getItemCount(): Int {
        return watchFaces.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_face_watch, null, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Guards against a position past the end of the list; in that case the holder keeps
        // whatever values it last displayed.
        if (position < watchFaces.size) {
            holder.setUpValues(watchFaces[position])
        }
    }
}
