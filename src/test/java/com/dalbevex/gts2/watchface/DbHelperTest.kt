/*
 * Tests DbHelper against a database seeded from a JSON file. One test covers the update that
 * rewrites the face list, the others the read of ad ids into AdsConstant. The helper is built from
 * its generated factories with a DataPrefs on the Robolectric application. Every call completes
 * asynchronously, so each test idles the main looper before reading the captured result.
 */
package com.dalbevex.gts2.watchface

import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.constant.AdsConstant
import com.dalbevex.gts2.watchface.constant.NameConst
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import com.dalbevex.gts2.watchface.domain.watch.WatchFaceWrapper
import com.dalbevex.gts2.watchface.fb.DbHelper
import com.dalbevex.gts2.watchface.fb.DbHelper_Factory
import com.dalbevex.gts2.watchface.local.DataPrefs
import com.dalbevex.gts2.watchface.local.DataPrefs_Factory
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 14, the sync, and the ad ids that the splash reads. */
@RunWith(RobolectricTestRunner::class)
class DbHelperTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * JUnit builds a new test object for each method, so each test gets its own DbHelper.
     */
    private val dbHelper: DbHelper by lazy { DbHelper_Factory.newInstance(DataPrefs_Factory.newInstance(app)) }

    @Test
    fun `updateData caches the stored faces, then writes them followed by the new ones`() {
        seed(faces(face(1), face(2)))
        // Faces 1 and 2 are already stored, and face 3 is the one being added.
        dbHelper.updateData(listOf(WatchFace(3, "", "", "Polish", 0, 3, "Fun", "Digital", "24h", "")))
        idle()
        var ids = listOf<Int>()
        // Reads back the whole list at the helper's own reference once the write has been
        // processed.
        dbHelper.reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                ids = snapshot.children.map { it.getValue(WatchFace::class.java)!!.id }
            }
            override fun onCancelled(error: DatabaseError) = Unit
        })
        idle()
        assertEquals(listOf(1, 2, 3), ids)
        val cached = app.getSharedPreferences(NameConst.DATA_PREF, 0).getString(DataPrefs.DATA, null)
        // The cache holds only the faces read before the update, 1 and 2, in the wrapper's JSON
        // form.
        assertEquals(listOf(1, 2), Gson().fromJson(cached, WatchFaceWrapper::class.java).data.map { it.id })
    }

    @Test
    fun `getAdsData keeps the held id when a child is missing`() {
        // AdsConstant is shared state, so the native id is set first to see it survive a snapshot
        // that lacks that child.
        AdsConstant.ADS_NATIVE = "held-native"
        seed("""{"adsIds":{"interstitialId":"new-interstitial"}}""")
        var result: Boolean? = null
        dbHelper.getAdsData { result = it }
        idle()
        assertEquals(true, result)
        assertEquals("new-interstitial", AdsConstant.ADS_INTERSTITIAL_ID)
        assertEquals("held-native", AdsConstant.ADS_NATIVE)
    }

    @Test
    fun `getAdsData reports false when the database can't be read`() {
        // Points the database at a file that can't exist, so the read fails and the callback gets
        // false.
        System.setProperty("firebase.database.file", "/nonexistent/database.json")
        var result: Boolean? = null
        dbHelper.getAdsData { result = it }
        idle()
        assertEquals(false, result)
    }
}
