/*
 * Covers the favourites screen reached from the catalogue's menu and the id rules of FavHelper.
 * favouritesFromMenu seeds three faces, launches MainActivity and clicks the favourites item. It
 * then launches FavouriteActivity with the intent the catalogue started, so the screen gets its
 * faces the way the app passes them. Favourites are saved beforehand through a FavHelper on the
 * same application.
 */
package com.dalbevex.gts2.watchface

import android.view.View
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.TestSupport.shownLanguages
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.helper.FavHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: the favourites screen, and FavHelper's rules. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    private val favHelper by lazy { FavHelper(RuntimeEnvironment.getApplication() as App) }

    private fun favouritesFromMenu(): FavouriteActivity {
        seed(faces(face(1, "English"), face(2, "Russian"), face(3, "Polish")))
        val main = launch(MainActivity::class.java)
        shadowOf(main).clickMenuItem(R.id.itemFav)
        idle()
        // This is the intent MainActivity fired, so the launched screen receives the catalogue's
        // extras.
        return launch(FavouriteActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun `the menu item shows the favourite faces among the passed ones`() {
        favHelper.saveFavourite(2)
        favHelper.saveFavourite(3)
        val favourites = favouritesFromMenu()
        // Saved ids 2 and 3 are Russian and Polish, and English face 1 is left out.
        assertEquals(listOf("Russian", "Polish"), shownLanguages(favourites))
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.emptyView)!!.visibility)
        // The action bar must show its up arrow.
        assertTrue(favourites.supportActionBar!!.displayOptions and androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    @Test
    fun `no favourite among them shows the empty view`() {
        val favourites = favouritesFromMenu()
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.emptyView)!!.visibility)
        // With no saved id among the faces, the list is hidden and the empty view is shown
        // instead.
        assertEquals(View.GONE, favourites.findViewById<View>(R.id.rvWatches)!!.visibility)
    }

    @Test
    fun `saving twice keeps one id, and removing takes the value out, not an index`() {
        favHelper.saveFavourite(7)
        favHelper.saveFavourite(7)
        // After two saves of 7, a single remove must clear it, so no duplicate was stored.
        favHelper.removeFav(7)
        assertFalse(favHelper.isFavourite(7))
        favHelper.saveFavourite(1)
        favHelper.saveFavourite(0)
        // With ids 1 and 0 stored, removing 0 must drop the value 0, whereas removing index 0
        // would drop 1.
        favHelper.removeFav(0)
        assertTrue(favHelper.isFavourite(1))
        assertFalse(favHelper.isFavourite(0))
    }
}
