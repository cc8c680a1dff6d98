/*
 * Tests the detail screen opened from the catalogue: what it shows, the favourite toggle, the help
 * intro, the interstitial on every third open, and the download. Each test seeds faces, launches
 * MainActivity, taps a grid item bound through the adapter and launches WatchDetailActivity with
 * the intent that tap started. ActivityCountHelper keeps its count across tests, so setUp brings
 * it to the start of its cycle. Downloads write under /sdcard on the host, which tearDown removes
 * if this test created it. Download counts are read back through a single-value listener.
 */
package com.dalbevex.gts2.watchface

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.mobiwise.materialintro.view.MaterialIntroView
import com.dalbevex.gts2.watchface.TestSupport.barText
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.idleUntil
import com.dalbevex.gts2.watchface.TestSupport.item
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.TestSupport.view
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity
import com.dalbevex.gts2.watchface.feature.dialog.DownloadDialog
import com.dalbevex.gts2.watchface.feature.dialog.DownloadingDialog
import com.dalbevex.gts2.watchface.feature.dialog.WaitingDialog
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.helper.ActivityCountHelper
import com.dalbevex.gts2.watchface.helper.FavHelper
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 8, 9 and 15: a face's detail, its favourite toggle, its download and its help intro. */
@RunWith(RobolectricTestRunner::class)
class WatchDetailTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var main: MainActivity
    // The download writes into the watch app's folder on the host's /sdcard: take away what it made.
    private val sdcard = File("/sdcard")
    /**
     * Recorded when the test object is built, before any download can create the folder.
     */
    private val hadSdcard = sdcard.exists()
    /**
     * The folder the download is expected to write the face file into.
     */
    private val folder = File(sdcard, "Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local")

    /**
     * Each shouldShowAd call advances the counter, so looping until it answers true leaves the
     * next open as the first of three.
     */
    @Before
    fun setUp() {
        // The counter is shared: bring it back to the start of its cycle of three.
        while (!ActivityCountHelper.shouldShowAd()) Unit
    }

    @After
    fun tearDown() {
        // Removes /sdcard only when it did not exist before, leaving an existing directory alone.
        if (!hadSdcard) sdcard.deleteRecursively()
    }

    private fun tap(position: Int): Intent? {
        item(main, position).performClick()
        // Null when the tap started nothing, which is how an open held behind an interstitial
        // shows up.
        return shadowOf(main).nextStartedActivity
    }

    private fun openDetail(vararg faces: String): WatchDetailActivity {
        seed(faces(*faces))
        main = launch(MainActivity::class.java)
        return launch(WatchDetailActivity::class.java, tap(0))
    }

    private fun downloads(): Any? {
        var value: Any? = null
        // faces/0 is the only face each download test seeds.
        FirebaseDatabase.getInstance().getReference("faces/0/downloads").addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        idle()
        return value
    }

    @Test
    fun `tapping a face opens its detail with its author and a kept favourite toggle`() {
        val detail = openDetail(face(1, "English", time = 1000), face(2, "Russian", time = 2000))
        // The newest face is shown first but keeps its index in the full list.
        assertEquals("1", detail.intent.getStringExtra("watch.index"))
        // face() names face 2's author Author 2.
        assertEquals("Author 2", (detail.findViewById<ChipGroup>(R.id.authorChips)!!.getChildAt(0) as Chip).text)
        val fav = detail.findViewById<View>(R.id.btnFav)!!
        val icon = detail.findViewById<ImageView>(R.id.ivFav)!!
        fav.performClick()
        assertTrue(FavHelper(app).isFavourite(2))
        // Each tap flips both the stored favourite and the icon's drawable resource.
        assertEquals(R.drawable.ic_fav_filled_red, shadowOf(icon.drawable).createdFromResId)
        fav.performClick()
        assertFalse(FavHelper(app).isFavourite(2))
        assertEquals(R.drawable.ic_fav, shadowOf(icon.drawable).createdFromResId)
    }

    /**
     * The intro is added straight into the decor view. singleOrNull gives null when there is none
     * and also when there is more than one.
     */
    private fun intro(activity: WatchDetailActivity): MaterialIntroView? =
        (activity.window.decorView as ViewGroup).let { decor ->
            (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<MaterialIntroView>().singleOrNull()
        }

    @Test
    fun `the first detail screen shows the help intro, then the favourite intro, once`() {
        val detail = openDetail(face(1))
        val help = intro(detail)!!
        assertEquals(app.getString(R.string.intro_to_download), (help.getChildAt(0) as TextView).text.toString())
        // Clicking dismisses the first intro, and after idling the favourite intro takes its
        // place.
        help.performClick()
        idle()
        assertEquals(app.getString(R.string.intro_to_fav_icon), (intro(detail)!!.getChildAt(0) as TextView).text.toString())
        // This is the second tap since setUp, so it opens directly, and no intro appears because
        // both were already shown.
        assertNull(intro(launch(WatchDetailActivity::class.java, tap(0))))
    }

    @Test
    fun `every third open waits behind an interstitial`() {
        seed(faces(face(1)))
        main = launch(MainActivity::class.java)
        assertNotNull(tap(0))
        assertNotNull(tap(0))
        // The third tap starts nothing at once and shows the waiting dialog instead.
        assertNull(tap(0))
        assertTrue(ShadowDialog.getLatestDialog() is WaitingDialog)
        idle()
        // Idling lets the wait end, after which the detail screen is started.
        assertEquals(WatchDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun `download counts one more, saves the face and offers to open the watch app`() {
        // 3000 bytes of a known pattern, served as a file URL so no server is needed.
        val bin = File.createTempFile("face", ".bin").apply { writeBytes(ByteArray(3000) { it.toByte() }); deleteOnExit() }
        // The download needs write access to external storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openDetail(face(1, downloads = 41, bin = bin.toURI().toString()))
        detail.findViewById<View>(R.id.btnDownload)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is DownloadingDialog)
        idleUntil { ShadowDialog.getLatestDialog() is DownloadDialog }
        // The seeded 41 becomes 42 after one download and comes back as a Long.
        assertEquals(42L, downloads())
        val saved = File(folder, bin.name).apply { deleteOnExit() }
        assertArrayEquals(bin.readBytes(), saved.readBytes())
        val dialog = ShadowDialog.getLatestDialog() as DownloadDialog
        dialog.view<View>(R.id.btnOpen).performClick()
        idle()
        // With no watch app installed under Robolectric, Open shows the app-not-found text in the
        // dialog's own window.
        assertEquals(app.getString(R.string.app_not_found), barText(dialog.window!!))
    }

    @Test
    fun `a failed fetch closes the progress and shows the error`() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openDetail(face(1, bin = "file:/nonexistent/face.bin"))
        detail.findViewById<View>(R.id.btnDownload)!!.performClick()
        // Held before the fetch fails, so the test can check afterwards that it was closed.
        val progress = ShadowDialog.getLatestDialog()
        // The error bar appears on the detail screen's window, not on the dialog's.
        idleUntil { barText(detail.window) != null }
        assertNotNull(barText(detail.window))
        assertFalse(progress.isShowing)
    }
}
