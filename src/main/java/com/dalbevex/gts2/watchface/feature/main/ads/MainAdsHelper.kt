/*
 * Loads and shows one full-screen interstitial ad at a time through the Google Mobile Ads SDK,
 * running a caller's continuation once the ad is finished or unavailable. showInterstitial stores
 * the continuation in onDone and either shows a preloaded ad or starts a load with a waiting
 * dialog. When that load succeeds, the dialog closes and showInterstitial runs again with the
 * loaded ad. The full-screen callback attached to each ad calls onDone on dismissal or a failed
 * show, and a dismissal starts preloading the next ad.
 */
package com.dalbevex.gts2.watchface.feature.main.ads

import android.app.Activity
import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.feature.dialog.WaitingDialog
import com.dalbevex.gts2.watchface.helper.InstallationHelper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainAdsHelper @Inject constructor(
    private val app: App
) {
    /**
     * Holds a loaded ad until it is shown; it is cleared on show, or on a failed show, so each ad is
     * shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Created only when a load is given an Activity, then dismissed and cleared when that load
     * finishes.
     */
    private var waitingDialog: WaitingDialog? = null

    /**
     * Counts consecutive load failures; a successful load resets it to 0, so four failures then a
     * success allow five more tries.
     */
    private var adFailedCount = 0

    /**
     * Continuation run by the full-screen callback; each call to showInterstitial replaces it.
     */
    var onDone: (() -> Unit)? = null

    fun loadInterstitial(
        onLoad: ((result: Boolean) -> Unit)? = null,
        context: Activity? = null,
        onDone: (() -> Unit)? = null
    ) {
        // Ads are skipped after five failed loads in a row or when installed from the market
        if (adFailedCount < 5 && !InstallationHelper.installedFromMarket(app.applicationContext)) {
            context?.let {
                // A dialog that already exists is shown again rather than a second one being
                // created.
                waitingDialog?.show() ?: run {
                    waitingDialog = WaitingDialog(it)
                    waitingDialog?.show()
                }
            }

            InterstitialAd.load(
                app.applicationContext,
                AdsConstant.ADS_INTERSTITIAL_ID,
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        adFailedCount = 0
                        mInterstitialAd = interstitialAd
                        // The callback is attached before any show, so a dismissal or a failed
                        // show reaches onDone.
                        mInterstitialAd?.fullScreenContentCallback =
                            getFullScreenContentCallback()
                        onLoad?.invoke(true)

                        // The ad is shown at once only when both an Activity and a continuation
                        // were passed; a plain preload just keeps the ad.
                        context?.let { act ->
                            onDone?.let {
                                waitingDialog?.dismiss()
                                waitingDialog = null
                                // showInterstitial now finds mInterstitialAd set, so it shows the
                                // ad instead of loading again.
                                showInterstitial(act, it) }
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adFailedCount++
                        onLoad?.invoke(false)
                        // The caller's continuation still runs, without an ad.
                        onDone?.invoke()

                        waitingDialog?.dismiss()
                        waitingDialog = null
                    }
                })
        } else {
            // No load is started, and both callbacks are told at once.
            onLoad?.invoke(false)
            onDone?.invoke()
        }
    }

    private fun getFullScreenContentCallback() = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            // The caller continues first, then the next ad is preloaded with no dialog or
            // continuation.
            onDone?.invoke()
            super.onAdDismissedFullScreenContent()
            loadInterstitial()
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            mInterstitialAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // The ad can't be used again, and the caller still continues.
            mInterstitialAd = null
            onDone?.invoke()
        }
    }

    fun showInterstitial(context: Activity, onDone: (() -> Unit)? = null) {
        // Stored before showing so the full-screen callback can find it later.
        this.onDone = onDone
        mInterstitialAd?.let {
            it.show(context)
        } ?: run {
            // With no ad ready, loading with the Activity shows the waiting dialog and shows the
            // ad once it arrives.
            loadInterstitial(null, context, onDone)
        }
    }
}
