/*
 * Shows one watch face passed in through the launching intent, lets the user toggle it as a
 * favourite, and downloads its file into the watch manager's skin folder. A download first asks
 * for storage permission and shows a progress dialog. It then bumps the face's download counter in
 * the Firebase database under its index and hands the file to DownloadHelper. On success an
 * interstitial runs before the final dialog. A default-network callback hides the native ad when
 * connectivity is lost and reloads it when a network appears, and two intro tooltips are chained
 * so the favourite hint follows the download hint.
 */
package com.dalbevex.gts2.watchface.feature.detail

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import co.mobiwise.materialintro.animation.MaterialIntroListener
import co.mobiwise.materialintro.shape.Focus
import co.mobiwise.materialintro.shape.FocusGravity
import co.mobiwise.materialintro.view.MaterialIntroView

import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.base.BaseActivity
import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.databinding.ActivityWatchDetailBinding
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.extension.getHandler
import com.dalbevex.gts2.watchface.extension.loadImage
import com.dalbevex.gts2.watchface.extension.showBar
import com.dalbevex.gts2.watchface.fb.DbHelper
import com.dalbevex.gts2.watchface.feature.dialog.DownloadDialog
import com.dalbevex.gts2.watchface.feature.dialog.DownloadingDialog
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper
import com.dalbevex.gts2.watchface.helper.DownloadHelper
import com.dalbevex.gts2.watchface.helper.FavHelper
import com.dalbevex.gts2.watchface.helper.InstallationHelper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.chip.Chip
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions

import java.io.File

import javax.inject.Inject

class WatchDetailActivity : BaseActivity(), View.OnClickListener, MaterialIntroListener {
    @Inject
    lateinit var downloadHelper: DownloadHelper
    @Inject
    lateinit var adsHelper: MainAdsHelper
    private lateinit var watchFace: WatchFace
    @Inject
    lateinit var dbHelper: DbHelper
    @Inject
    lateinit var favHelper: FavHelper
    /**
     * Key of this watch face's node under dbHelper.reference, taken from the intent; it falls back
     * to "0" when the extra is null.
     */
    private lateinit var index: String
    private lateinit var binding: ActivityWatchDetailBinding
    /**
     * Created on the first showDownloading call and reused afterwards, so repeated downloads show
     * the same dialog instance.
     */
    private var downloadingDialog: DownloadingDialog? = null
    /**
     * Kept so onDestroy can unregister the exact callback registered in registerNetworkListener.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWatchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.bottomAppBar)
        // Views, favourite state and the intro depend on watchFace and index, so they run only
        // when both extras are present; start() always supplies both.
        if (intent.hasExtra(WATCH_FACE) && intent.hasExtra(WATCH_INDEX)) {
            watchFace = intent.getSerializableExtra(WATCH_FACE) as WatchFace
            index = intent.getStringExtra(WATCH_INDEX) ?: "0"
            setUpViews()
            checkForFav()
            // Dismissing this tooltip reaches onUserClicked with TAG_HELP, which opens the
            // favourite intro next.
            showIntro(binding.btnDownload, TAG_HELP, getString(R.string.intro_to_download))
        }
        binding.btnFav.setOnClickListener(this)
        binding.btnDownload.setOnClickListener(this)
        registerNetworkListener()
    }

    private fun registerNetworkListener() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registering a default-network callback reports onAvailable at once when a network is
        // already up, which is how the native ad gets its first load.
        connectivityManager.registerDefaultNetworkCallback(object :
            ConnectivityManager.NetworkCallback() {
            override fun onLost(network: Network) {
                // Network callbacks arrive on a connectivity thread, so view changes are posted
                // through getHandler() instead of touching binding directly.
                getHandler().post {
                    binding.nativeAd.visibility = View.GONE
                }
            }

            override fun onAvailable(network: Network) {
                getHandler().post {
                    binding.nativeAd.visibility = View.VISIBLE
                    loadNativeBanner()
                }
            }
        }.also { networkCallback = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
    }

    internal fun loadNativeBanner() {
        // Ads load only for market installs; other installs keep the ad view hidden.
        if (!InstallationHelper.installedFromMarket(this)) {
            binding.nativeAd.visibility = View.GONE
            return
        }
        // The loaded native ad goes straight to the ad view's setNativeAd; a failed load hides the
        // view until the next onAvailable tries again.
        val adLoader =
            AdLoader.Builder(this, AdsConstant.ADS_NATIVE).forNativeAd(binding.nativeAd::setNativeAd)
                .withAdListener(object :
                    AdListener() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        System.out.print(adError)
                        binding.nativeAd.visibility = View.GONE
                    }
                }).build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    companion object {
        private const val WATCH_FACE = "watch.face"
        private const val WATCH_INDEX = "watch.index"
        /**
         * index is a string because it is used as a child key in the database path, not as a
         * number.
         */
        fun start(context: Context, watchFace: WatchFace, index: String) {
            val intent = Intent(context, WatchDetailActivity::class.java)
            intent.putExtra(WATCH_FACE, watchFace)
            intent.putExtra(WATCH_INDEX, index)
            context.startActivity(intent)
        }

        private const val TAG_FAV = "tag.fav"
        private const val TAG_HELP = "tag.help"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Returns true for every item, so any menu selection is treated as handled.
        return true
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnFav -> {
                // The tag holds 1 for favourite and 0 otherwise, as set by checkForFav, markFav
                // and removeFav; each tap flips it, e.g. tag 0 leads to markFav and the next tap
                // to removeFav.
                if (binding.btnFav.tag == 1) {
                    removeFav()
                } else {
                    markFav()
                }
            }
            binding.btnDownload -> {
                updateDownloadCount()
            }
        }
    }

    private fun setUpViews() {
        binding.imageView.loadImage(watchFace.gif)
        binding.authorChips.addView((layoutInflater.inflate(
            R.layout.default_chip,
            binding.authorChips, false
        ) as Chip).apply {
            text = watchFace.author
        })
    }


    private fun checkForFav() {
        // Sets the tag and icon from stored favourites so onClick starts from the persisted state.
        if (favHelper.isFavourite(watchFace.id)) {
            binding.btnFav.tag = 1
            binding.ivFav.setImageResource(R.drawable.ic_fav_filled_red)
        } else {
            binding.btnFav.tag = 0
            binding.ivFav.setImageResource(R.drawable.ic_fav)
        }

    }

    private fun markFav() {
        binding.btnFav.tag = 1
        binding.ivFav.setImageResource(R.drawable.ic_fav_filled_red)
        favHelper.saveFavourite(watchFace.id)
    }

    private fun removeFav() {
        binding.btnFav.tag = 0
        binding.ivFav.setImageResource(R.drawable.ic_fav)
        favHelper.removeFav(watchFace.id)
    }

    private fun showIntro(view: View, id: String, text: String) {
        MaterialIntroView.Builder(this).enableDotAnimation(false)
            .setFocusGravity(FocusGravity.CENTER)
            .setFocusType(Focus.MINIMUM).setDelayMillis(100).dismissOnTouch(true)
            .enableFadeAnimation(true).performClick(false).setInfoText(text).setTarget(view)
            .setListener(this).setUsageId(id).show()
    }

    override fun onUserClicked(id: String) {
        if (id.isEmpty()) return
        // Only the download hint chains onward; the favourite intro's own dismissal with TAG_FAV
        // matches no branch and ends the sequence.
        when (id) {
            TAG_HELP -> {
                showIntro(binding.btnFav, TAG_FAV, getString(R.string.intro_to_fav_icon))
            }
        }
    }

    /**
     * The block runs only once WRITE_EXTERNAL_STORAGE is granted, so nothing is shown or counted
     * if the user refuses.
     */
    private fun updateDownloadCount() = runWithPermissions(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) {
        showDownloading()
        // Reads the counter once, writes it back incremented and only then starts the download,
        // e.g. 41 becomes 42; a cancelled read closes the dialog and shows the error without
        // downloading.
        dbHelper.reference.child(index).child("downloads")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onCancelled(error: DatabaseError) {
                    hideDownloading()
                    binding.root.showBar(error.message, R.drawable.ic_error)
                }

                override fun onDataChange(snapshot: DataSnapshot) {
                    val count = snapshot.value as Long
                    snapshot.ref.setValue(count + 1)
                    downloadWatch()
                }
            })
    }

    internal fun downloadWatch() {
        try {
            // Files go into the watch manager's local skin folder, which is created first if
            // missing.
            val destination = File("/sdcard" + "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local")
            if (!destination.exists()) destination.mkdirs()
            downloadHelper.downloadWatch(watchFace.bin, destination.path) {
                // The callback passes null on success and an error message otherwise.
                if (it == null) {
                    showAd()
                } else {
                    showDownloadingError(it)
                }
            }

        } catch (e: Exception) {
            // Any exception while preparing the folder or starting the download closes the
            // progress dialog and is only logged.
            hideDownloading()
            e.printStackTrace()
        }
    }

    private fun showDownloadingError(it: String) {
        hideDownloading()
        binding.root.showBar(it, R.drawable.ic_error)
    }

    internal fun showDownloading() {
        // Shows the stored dialog if one exists; otherwise builds one, stores it and shows it.
        downloadingDialog?.show() ?: DownloadingDialog(this).apply {
            downloadingDialog = this
            show()
        }
    }

    internal fun hideDownloading() {
        downloadingDialog?.dismiss()
    }

    private fun showAd() {
        // The progress dialog stays up through the interstitial and closes in its completion
        // callback, right before the success dialog.
        adsHelper.showInterstitial(this) {
            hideDownloading()
            showDownloadDialog()
        }

    }

    private fun showDownloadDialog() {
        DownloadDialog(this).apply {
            show()
        }
    }
}
