/*
 * Shows the favourite subset of a watch-face list that arrives as a JSON string in the launching
 * Intent. start() stores that string under FAV_LIST. Every onResume parses it again into the list
 * field and keeps only the entries favHelper still marks as favourite, so favourites changed while
 * away show up on return. The grid or the empty view then replaces the progress bar. When an item
 * is clicked, WatchFacesAdapter calls back into getWatchIndex.
 */
package com.dalbevex.gts2.watchface.feature.favourite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalbevex.gts2.watchface.base.BaseToolbarActivity
import com.dalbevex.gts2.watchface.databinding.ActivityFavouriteBinding
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.feature.main.adapter.WatchFacesAdapter
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper
import com.dalbevex.gts2.watchface.helper.FavHelper
import com.dalbevex.gts2.watchface.utils.ConversionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class FavouriteActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityFavouriteBinding
    private val list = mutableListOf<WatchFace>()
    private lateinit var adapter: WatchFacesAdapter
    @Inject
    lateinit var adsHelper: MainAdsHelper
    @Inject
    lateinit var favHelper: FavHelper
    companion object {
        private const val FAV_LIST = "fav.list"
        /**
         * The caller supplies the whole serialized list; an empty string leads to the empty view,
         * just as a missing extra does.
         */
        fun start(activity: Context,favList:String) {
            activity.startActivity(Intent(activity, FavouriteActivity::class.java).putExtra(FAV_LIST,favList))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFavouriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

    override fun onResume() {
        super.onResume()
        getFavList()
    }

    /**
     * Starts in a loading state with both content views hidden; every path ends in showEmpty or
     * setUpRecyclerView, and both of those hide the progress bar.
     */
    private fun getFavList() {
        binding.emptyView.visibility = View.GONE
        binding.rvWatches.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        if (intent.hasExtra(FAV_LIST)) {
            val list = intent.getStringExtra(FAV_LIST)?:""
            if (list.isEmpty()) showEmpty()
            else {
                // The field is cleared before refilling because this runs on every resume; without
                // it, entries would repeat and getWatchIndex would return positions from the stale
                // copy.
                this.list.clear()
                val listfromGson = Gson().fromJson<List<WatchFace>>(
                    list, object : TypeToken<List<WatchFace>>() {}.type
                )
                this.list.addAll(listfromGson)
                // Only this filtered copy goes to the adapter, while the field keeps the full
                // parsed list; for example, five parsed faces of which two are favourites give a
                // two-item grid.
                val favList = this.list.filter { favHelper.isFavourite(it.id) }
                if (favList.isEmpty())showEmpty()
                else setUpRecyclerView(favList)
            }
        } else {
            showEmpty()
        }
    }

    /**
     * Looks the face up with equals in the full unfiltered list, not the displayed one, and
     * returns -1 if it is absent; a face shown second in the grid may return 3 if it came fourth
     * in the parsed JSON.
     */
    fun getWatchIndex(watchFace: WatchFace):Int{
        return list.indexOf(watchFace)
    }

    private fun setUpRecyclerView(list: List<WatchFace>) {
        hideLoading()
        binding.rvWatches.visibility = View.VISIBLE
        // A new adapter is built from the filtered list on each resume, replacing the previous
        // one.
        adapter = WatchFacesAdapter(this, list, adsHelper)
        binding.rvWatches.layoutManager =
            GridLayoutManager(this, ConversionUtils.getSpanCountByItemWidth(140, this@FavouriteActivity))
        binding.rvWatches.adapter = adapter
        // The interstitial is preloaded only when there is something to tap.
        adsHelper.loadInterstitial()
    }

    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showEmpty() {
        hideLoading()
        binding.rvWatches.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }
}
