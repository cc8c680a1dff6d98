/*
 * Shows the splash screen full-screen and waits for dbHelper.getAdsData to call back. After
 * DelayConst.SHORT_DELAY it tries to load an interstitial. If the ad loads, it is shown and
 * MainActivity starts from its callback; otherwise MainActivity starts at once.
 */
package com.dalbevex.gts2.watchface.feature.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.base.BaseActivity
import com.dalbevex.gts2.watchface.constant.DelayConst
import com.dalbevex.gts2.watchface.fb.DbHelper
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import javax.inject.Inject

class SplashActivity : BaseActivity() {

    @Inject lateinit var adsHelper: MainAdsHelper
    @Inject lateinit var dbHelper: DbHelper


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_splash)

        hideNavigationBar()


        // Posting to the main looper runs the delayed ad steps on the main thread, whatever thread
        // calls this back.
        dbHelper.getAdsData {
            Handler(Looper.getMainLooper()).postDelayed({
                adsHelper.loadInterstitial({
                    // it is the load result, and both branches end in MainActivity.start.
                    if (it) {
                        adsHelper.showInterstitial(this) {
                            MainActivity.start(this)
                        }
                    } else {
                        MainActivity.start(this)
                    }
                })
            }, DelayConst.SHORT_DELAY)
        }
    }


    private fun hideNavigationBar(){
        val decorView: View = window.decorView
        // IMMERSIVE keeps the navigation bar hidden after touches, so only an edge swipe reveals
        // it.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
