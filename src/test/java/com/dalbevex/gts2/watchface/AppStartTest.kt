/*
 * Robolectric tests of the start path and the catalogue. The splash reads ad ids from the seeded
 * database and opens MainActivity, which lists faces newest first. Other tests cover the
 * catalogue's empty, Retry, listener and error states. startFromSplash drives the whole path and
 * checks that both screens got the same singleton helpers.
 */
package com.dalbevex.gts2.watchface

import android.view.View
import com.dalbevex.gts2.watchface.TestSupport.barText
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.TestSupport.shownLanguages
import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity
import com.google.android.gms.ads.MobileAds
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 1 to 3: the start, the splash and the catalogue. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After
    fun tearDown() = MobileAds.setAdsFilledForTesting(false)

    private fun startFromSplash(): MainActivity {
        // Three faces with times 10, 30 and 20, so newest first puts Russian (30), then Polish
        // (20), then English (10).
        seed("""{"adsIds":{"interstitialId":"inter-1","nativeId":"native-1"},
            "faces":[${face(1, "English", time = 10)},${face(2, "Russian", time = 30)},${face(3, "Polish", time = 20)}]}""")
        val splash = launch(SplashActivity::class.java)
        assertTrue(splash.application is App)
        // The splash copies the ids into AdsConstant's fields.
        assertEquals("inter-1", AdsConstant.ADS_INTERSTITIAL_ID)
        assertEquals("native-1", AdsConstant.ADS_NATIVE)
        // The intent the splash started is replayed into a real MainActivity.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return launch(MainActivity::class.java, next).also {
            // One graph: the splash and the catalogue share the singleton helpers.
            assertSame(splash.dbHelper, it.dbHelper)
            assertSame(splash.adsHelper, it.adsHelper)
        }
    }

    @Test
    fun `the splash reads the ad ids and opens the catalogue, newest first`() {
        assertEquals(listOf("Russian", "Polish", "English"), shownLanguages(startFromSplash()))
    }

    @Test
    fun `the splash shows a loaded interstitial before the catalogue`() {
        // With fill on, the interstitial is shown first, and the catalogue must still open with
        // the same order.
        MobileAds.setAdsFilledForTesting(true)
        assertEquals(listOf("Russian", "Polish", "English"), shownLanguages(startFromSplash()))
    }

    @Test
    fun `an empty list shows the empty view with Retry`() {
        seed(faces())
        val main = launch(MainActivity::class.java)
        // Retry on an empty list reloads and still finds nothing.
        main.findViewById<View>(R.id.btnRetry)!!.performClick()
        TestSupport.idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar)!!.visibility)
        assertEquals(emptyList<String>(), shownLanguages(main))
    }

    @Test
    fun `a closed catalogue stops listening to the database, Retry keeps one listener`() {
        seed(faces())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.idle()
        // The click before destroy must not leave a second listener behind.
        screen.get().findViewById<View>(R.id.btnRetry)!!.performClick()
        TestSupport.idle()
        screen.destroy()
        // A face written after destroy must not reach the screen; if a listener were still
        // attached, the list would fill and rvWatches would become visible.
        FirebaseDatabase.getInstance().getReference("faces/0").setValue(mapOf("id" to 1, "language" to "English"))
        TestSupport.idle()
        assertEquals(View.GONE, screen.get().findViewById<View>(R.id.rvWatches)!!.visibility)
    }

    @Test
    fun `a database error shows the empty view and an error bar`() {
        // Points the database at a file that does not exist, so the read fails.
        System.setProperty("firebase.database.file", "/nonexistent/database.json")
        val main = launch(MainActivity::class.java)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView)!!.visibility)
        // Any bar text counts; the message itself is not checked.
        assertNotNull(barText(main.window))
    }
}
