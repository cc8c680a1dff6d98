/*
 * Runs the main screen of a watch face catalogue: it streams the full list of watch faces from the
 * database into memory, filters and sorts it, and shows it in a grid. Any data change, filter edit
 * or reset goes through applyFilter and then setUpRecycler. Network callbacks show or hide a
 * native ad, and the consent and review flows start once from onCreate. The listener and callback
 * it registers are kept in fields so onDestroy can remove them.
 */
package com.dalbevex.gts2.watchface.feature.main.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.base.BaseActivity
import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.databinding.ActivityMainBinding
import com.dalbevex.gts2.watchface.domain.filter.WatchFilter
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.extension.getHandler
import com.dalbevex.gts2.watchface.extension.showBar
import com.dalbevex.gts2.watchface.fb.DbHelper
import com.dalbevex.gts2.watchface.feature.dialog.FilterDialog
import com.dalbevex.gts2.watchface.feature.dialog.SortByDialog
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.dalbevex.gts2.watchface.feature.main.adapter.WatchFacesAdapter
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper
import com.dalbevex.gts2.watchface.feature.main.fragment.MainBottomSheetMenuFragment
import com.dalbevex.gts2.watchface.helper.ActivityCountHelper
import com.dalbevex.gts2.watchface.helper.InstallationHelper
import com.dalbevex.gts2.watchface.local.AppReviewPrefs
import com.dalbevex.gts2.watchface.local.DataPrefs
import com.dalbevex.gts2.watchface.utils.ConversionUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject
    lateinit var adsHelper: MainAdsHelper

    @Inject
    lateinit var dataPrefs: DataPrefs

    @Inject
    lateinit var appReview: AppReviewPrefs

    @Inject
    lateinit var dbHelper: DbHelper

    companion object {
        /**
         * finishAffinity closes every activity in the caller's task, so MainActivity becomes the
         * only screen and Back leaves the app.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finishAffinity()
        }
    }

    private lateinit var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm

    private lateinit var binding: ActivityMainBinding

    /**
     * Full, unfiltered set from the last database snapshot; filtered and sorted views are built
     * from it and never stored here.
     */
    private val watchFaces: MutableList<WatchFace> = mutableListOf()

    /**
     * The same instance is handed to the filter and sort dialogs, and showAllWatches replaces it
     * with a default one.
     */
    private var filter: WatchFilter = WatchFilter()

    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var watchFacesListener: ValueEventListener? = null

    /**
     * The binding must be inflated before the steps below, since the data and network callbacks
     * write to its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setting the bottom bar as the action bar is what routes its menu and navigation icon
        // into onCreateOptionsMenu and onOptionsItemSelected.
        setSupportActionBar(binding.bottomAppBar)
        setUpGdpr()
        getWatchFaces()
        registerNetworkListener()
        checkForInAppReview()
    }

    /**
     * Load and show the consent form only when the update says a form is available; failures are
     * only printed.
     */
    private fun setUpGdpr(){
        val debugSettings = ConsentDebugSettings.Builder(this)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .build()
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                if (consentInformation.isConsentFormAvailable){
                    loadConsentForm()
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener {
                print(it)
            }
        )
    }

    private fun loadConsentForm(){
        UserMessagingPlatform.loadConsentForm(
            this,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener {
                onGettingConsentForm(it)
            },
            UserMessagingPlatform.OnConsentFormLoadFailureListener {
                print(it)
            },
        )
    }

    /**
     * The form is shown only while consent status is REQUIRED. When it is dismissed a fresh form
     * is loaded and comes back here, so it reappears only if consent is still required.
     */
    private fun onGettingConsentForm(consentForm: ConsentForm){
        this.consentForm = consentForm
        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED){
            consentForm.show(this){
                loadConsentForm()
            }
        }
    }

    private fun registerNetworkListener(){
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Connectivity callbacks arrive off the UI thread, so each view change is posted through
        // getHandler(). Each onAvailable loads a new native ad.
        connectivityManager.registerDefaultNetworkCallback(object: ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                this@MainActivity.getHandler().post{
                    binding.nativeAd.visibility = View.VISIBLE
                    loadNativeBanner()
                }
            }

            override fun onLost(network: Network) {
                this@MainActivity.getHandler().post{
                    binding.nativeAd.visibility = View.GONE
                }
            }
        }.also { networkCallback = it })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both the network callback and the database listener outlive the activity unless removed
        // here.
        networkCallback?.let { (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        watchFacesListener?.let { dbHelper.reference.removeEventListener(it) }
    }

    internal fun loadNativeBanner() {

        // The native ad is requested only when InstallationHelper reports a market install;
        // otherwise its view stays hidden.
        if (!InstallationHelper.installedFromMarket(this)){
            binding.nativeAd.visibility = View.GONE
            return
        }
        val adLoader = AdLoader.Builder(this, AdsConstant.ADS_NATIVE)
            .forNativeAd {
                binding.nativeAd.setNativeAd(it)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    print(adError)
                    binding.nativeAd.visibility = View.GONE
                }
            }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Returns true for every item, handled or not.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                showBottomMenu()
            }
            R.id.itemFav ->{
                // With an ad due, the switch to favourites waits for the interstitial's callback.
                // Both branches send the full list, not the filtered one, as JSON.
                if (ActivityCountHelper.shouldShowAd()) {
                    adsHelper.showInterstitial(this) {
                        val gson = Gson().toJson(watchFaces)
                        FavouriteActivity.start(this@MainActivity, gson)
                    }
                } else {
                    val gson = Gson().toJson(watchFaces)
                    FavouriteActivity.start(this@MainActivity, gson)
                }
            }
            R.id.itemFilter ->{
                FilterDialog(this, filter) { onFilterUpdate() }.show()
            }
            R.id.itemSortBy ->{
                SortByDialog(this, filter) { onFilterUpdate() }.show()
            }
        }

        return true
    }

    private fun showBottomMenu() {
        val menuFragment = MainBottomSheetMenuFragment(watchFaces) { showAllWatches() }
        menuFragment.show(supportFragmentManager, null)
    }

    private fun showAllWatches() {
        filter = WatchFilter()
        onFilterUpdate()
    }

    /**
     * The listener fires with the current data and again on every later change, so the grid is
     * rebuilt each time the database changes.
     */
    private fun getWatchFaces() {
        showProgress()
        // Retry replaces the listener rather than adding a second one.
        watchFacesListener?.let { dbHelper.reference.removeEventListener(it) }
        watchFacesListener = dbHelper.reference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing first stops faces from piling up across repeated snapshots; children
                // that map to null are skipped.
                watchFaces.clear()
                snapshot.children.forEach {
                    val watch = it.getValue(WatchFace::class.java)
                    watch?.let { face -> watchFaces.add(face) }
                }
                // An empty snapshot goes straight to the empty view, which also hides the progress
                // bar.
                if (watchFaces.isEmpty()) {
                    showEmpty()
                } else {
                    applyFilter()
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // On a cancelled read the empty view, with its retry button, is shown along with
                // the error message.
                showEmpty()
                binding.root.showBar(error.message, R.drawable.ic_error)
            }
        })
    }

    /**
     * Shows the progress bar first, so the grid is hidden while the new list is built.
     */
    private fun onFilterUpdate() {
        showProgress()
        applyFilter()
    }

    private fun applyFilter() {
        // Keeps the faces the filter accepts, then sorts newest first or by download count,
        // highest first. Example: downloads 5, 12, 3 come out as 12, 5, 3.
        val list = watchFaces.filter { filter.applyFilter(it) }.sortedByDescending {
            if (filter.isSortByDate) it.time
            else it.downloads
        }
        hideProgress()
        if (list.isEmpty()) {
            showEmpty()
            return
        }
        setUpRecycler(list)
    }

    /**
     * The column count is worked out from a 140 item width, and each call creates a new adapter
     * over the given list. An interstitial is loaded each time a list is shown.
     */
    private fun setUpRecycler(list: List<WatchFace>) {
        binding.rvWatches.visibility = View.VISIBLE
        binding.rvWatches.layoutManager = GridLayoutManager(
            this,
            ConversionUtils.getSpanCountByItemWidth(140, this@MainActivity)
        )
        binding.rvWatches.adapter = WatchFacesAdapter(this, list, adsHelper)
        adsHelper.loadInterstitial()
    }

    /**
     * Searches the full list, not the shown subset, so the index can differ from the grid
     * position; it is -1 when there is no equal item.
     */
    fun getWatchIndex(watchFace: WatchFace): Int {
        return watchFaces.indexOf(watchFace)
    }

    private fun showProgress() {
        binding.emptyView.visibility = View.GONE
        binding.rvWatches.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The retry button is rebound every time the empty view appears; retry re-runs getWatchFaces,
     * which swaps out the old listener.
     */
    private fun showEmpty() {
        binding.rvWatches.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        binding.btnRetry.setOnClickListener {
            getWatchFaces()
        }
    }

    /**
     * The review request and launch run only when the prefs say to; an unsuccessful request stops
     * here, and the flow's result is only printed.
     */
    private fun checkForInAppReview(){
        if (appReview.showInAppReview()){
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener {
                if (!it.isSuccessful){
                    print("Issue")
                    return@addOnCompleteListener
                }
                val reviewInfo = it.result
                val flow  = manager.launchReviewFlow(this@MainActivity, reviewInfo)
                flow.addOnCompleteListener {
                    print(it)
                }
            }
        }
    }
}
