/*
 * Robolectric tests for the ad helpers. The interstitial tests drive the helper made by
 * MainAdsHelper_Factory directly. They turn MobileAds fill on or off to make loads succeed or
 * fail, and use idle to let async work finish. The native ad tests launch the real screens, set
 * this package's installer and fire the ConnectivityManager callbacks each screen registered.
 */
package com.dalbevex.gts2.watchface

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.activity.ComponentActivity
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity
import com.dalbevex.gts2.watchface.feature.dialog.WaitingDialog
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.main.ads.MainAdsHelper_Factory
import com.dalbevex.gts2.watchface.helper.InstallationHelper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork

/** Job 10: interstitials behind the waiting dialog, and native ads for store installs while online. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Lazy, and JUnit makes a new test object for each test, so each test builds its own helper.
     */
    private val helper by lazy { MainAdsHelper_Factory.newInstance(app) }
    /**
     * A plain Activity taken through create, start and resume, used as the host for showing
     * interstitials.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * Fill is a global switch. It is reset after each test so a test that turns it on does not
     * affect the next.
     */
    @After
    fun tearDown() = MobileAds.setAdsFilledForTesting(false)

    private fun installedBy(installer: String?) =
        app.packageManager.setInstallerPackageName(app.packageName, installer)

    @Test
    fun `a failed load still runs onDone and closes the waiting dialog`() {
        // Nullable so the assertion can tell a false result from a callback that never ran.
        var loaded: Boolean? = null
        var done = false
        helper.loadInterstitial({ loaded = it }, activity) { done = true }
        // The dialog is already up when loadInterstitial returns, before idle lets the load
        // finish.
        val waiting = ShadowDialog.getLatestDialog() as WaitingDialog
        assertTrue(waiting.isShowing)
        idle()
        assertEquals(false, loaded)
        assertTrue(done)
        assertFalse(waiting.isShowing)
    }

    @Test
    fun `after five failed loads in a row no load is tried`() {
        // With fill off, each of the five loads fails once idle runs.
        repeat(5) { helper.loadInterstitial() }
        idle()
        var done = false
        // No dialog appears and onDone runs at once, since no load is tried after five failures.
        helper.showInterstitial(activity) { done = true }
        assertTrue(done)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun `a loaded interstitial is shown once`() {
        MobileAds.setAdsFilledForTesting(true)
        helper.loadInterstitial()
        idle()
        // Fill is turned off again so any later load fails; only the ad already loaded can be
        // shown.
        MobileAds.setAdsFilledForTesting(false)
        var shown = 0
        helper.showInterstitial(activity) { shown++ }
        // No waiting dialog appears, since an ad is ready; onDone runs only after idle.
        assertNull(ShadowDialog.getLatestDialog())
        idle()
        assertEquals(1, shown)
        // The ad is used up: the next show has to load again behind the waiting dialog.
        helper.showInterstitial(activity) { shown++ }
        assertTrue(ShadowDialog.getLatestDialog() is WaitingDialog)
        idle()
        assertEquals(2, shown)
    }

    @Test
    fun `an interstitial that can't be shown still runs onDone and is dropped`() {
        MobileAds.setAdsFilledForTesting(true)
        helper.loadInterstitial()
        idle()
        MobileAds.setAdsFilledForTesting(false)
        var done = false
        // A paused activity, so showing the ad fails.
        helper.showInterstitial(Robolectric.buildActivity(ComponentActivity::class.java).setup().pause().get()) { done = true }
        idle()
        assertTrue(done)
        // The failed ad was dropped, so this show starts a new load behind the waiting dialog.
        helper.showInterstitial(activity)
        assertTrue(ShadowDialog.getLatestDialog() is WaitingDialog)
    }

    private fun network(activity: Activity, change: (ConnectivityManager.NetworkCallback) -> Unit) {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls every callback the screen registered, then idles so the screen can react.
        shadowOf(manager).networkCallbacks.forEach(change)
        idle()
    }

    private fun networkUp(activity: Activity) = network(activity) { it.onAvailable(ShadowNetwork.newInstance(1)) }

    @Test
    fun `native ads show for store installs while a network is up`() {
        installedBy("com.android.vending")
        MobileAds.setAdsFilledForTesting(true)
        seed(faces(face(1)))
        val main = launch(MainActivity::class.java)
        networkUp(main)
        val ad = main.findViewById<NativeAdView>(R.id.nativeAd)!!
        assertEquals(View.VISIBLE, ad.visibility)
        assertNotNull(ad.nativeAd)
        // Losing the network hides the ad again.
        network(main) { it.onLost(ShadowNetwork.newInstance(1)) }
        assertEquals(View.GONE, ad.visibility)
    }

    @Test
    fun `native ads stay hidden for other installs and when no ad loads`() {
        seed(faces(face(1)))
        // Launched before any installer is set, so this install does not count as from the store.
        val detail = launch(WatchDetailActivity::class.java)
        networkUp(detail)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.nativeAd)!!.visibility)
        installedBy("com.android.vending")
        val main = launch(MainActivity::class.java)
        // A store install, but fill is off, so no ad loads and the slot stays hidden.
        networkUp(main)
        assertEquals(View.GONE, main.findViewById<View>(R.id.nativeAd)!!.visibility)
    }

    @Test
    fun `closed screens stop listening to the network`() {
        seed(faces(face(1)))
        for (type in listOf(MainActivity::class.java, WatchDetailActivity::class.java)) {
            val screen = Robolectric.buildActivity(type).setup()
            val manager = screen.get().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // There is one network callback per live screen. destroy must remove it, and the class
            // name labels a failure.
            assertEquals(1, shadowOf(manager).networkCallbacks.size)
            screen.destroy()
            assertEquals(type.name, 0, shadowOf(manager).networkCallbacks.size)
        }
    }

    @Test
    fun `only a store installer counts as installed from the market`() {
        // A null context counts as not from the market.
        assertFalse(InstallationHelper.installedFromMarket(null))
        for (installer in listOf(null, "", "adb", "com.android.packageinstaller", "com.google.android.packageinstaller")) {
            installedBy(installer)
            // The installer name is the assertion message, so a failure shows which installer
            // passed wrongly.
            assertFalse(installer, InstallationHelper.installedFromMarket(app))
        }
        installedBy("com.android.vending")
        // The store installer package gives true.
        assertTrue(InstallationHelper.installedFromMarket(app))
    }
}
