/*
 * Robolectric tests of the bottom sheet menu that the home button opens. Each test launches
 * MainActivity over seeded faces. choose opens the sheet, fires one menu item, checks that the
 * sheet has closed and returns the activity the item started, if any.
 */
package com.dalbevex.gts2.watchface

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.idleUntil
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.TestSupport.shownLanguages
import com.dalbevex.gts2.watchface.TestSupport.view
import com.dalbevex.gts2.watchface.feature.dialog.CleanUpDialog
import com.dalbevex.gts2.watchface.feature.dialog.FilterDialog
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.main.fragment.MainBottomSheetMenuFragment
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 6: the bottom menu that the bar's home button opens. */
@RunWith(RobolectricTestRunner::class)
class BottomMenuTest {
    /**
     * Lazy, so the seed and launch happen on first use inside each test.
     */
    private val main by lazy {
        // Times 1000 and 2000, so newest first lists Russian before English.
        seed(faces(face(1, "English", time = 1000), face(2, "Russian", time = 2000)))
        launch(MainActivity::class.java)
    }

    private fun choose(item: Int): Intent? {
        shadowOf(main).clickMenuItem(android.R.id.home)
        idle()
        // single fails the test unless exactly one sheet fragment is attached.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<MainBottomSheetMenuFragment>().single()
        sheet.requireView().findViewById<NavigationView>(R.id.navigationView)!!.menu.performIdentifierAction(item, 0)
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is MainBottomSheetMenuFragment })
        // Returns null when the item started nothing, as for the privacy policy.
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun `the menu opens favourites, the video, the store, mail and the privacy policy`() {
        assertEquals(FavouriteActivity::class.java.name, choose(R.id.itemFav)!!.component!!.className)
        assertEquals("https://youtu.be/2qqttw366Q8", choose(R.id.itemVideoInstruction)!!.dataString)
        assertEquals("market://details?id=com.dalbevex.gts2.watchface", choose(R.id.itemRateApp)!!.dataString)
        // The mail intent is wrapped, so it is read back from the outer intent's EXTRA_INTENT
        // extra.
        val mail = choose(R.id.itemContactUs)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@mail.example", mail.data!!.schemeSpecificPart)
        // Starts nothing; the policy appears in an alert dialog titled with the privacy_policy
        // string.
        choose(R.id.itemPrivacyPolicy)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(main.getString(R.string.privacy_policy), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun `a sheet open when the screen is recreated closes`() {
        seed(faces(face(1)))
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(screen.get()).clickMenuItem(android.R.id.home)
        idle()
        // Recreating with the sheet open must leave no sheet fragment behind.
        screen.recreate()
        idle()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is MainBottomSheetMenuFragment })
    }

    @Test
    fun `all watches resets the filter`() {
        shadowOf(main).clickMenuItem(R.id.itemFilter)
        val filter = ShadowDialog.getLatestDialog() as FilterDialog
        // Choosing English and confirming narrows the list to the one English face.
        filter.view<RadioButton>(R.id.cbEnglish).performClick()
        filter.view<View>(R.id.btnOkay).performClick()
        idle()
        assertEquals(listOf("English"), shownLanguages(main))
        // Goes through choose, so the sheet must also close after the reset.
        choose(R.id.itemAllWatches)
        // Both faces return, Russian first as the newer.
        assertEquals(listOf("Russian", "English"), shownLanguages(main))
    }

    @Test
    fun `clean up empties the cache and says so`() {
        // Puts a file in the cache directory for clean up to remove.
        val cached = File(main.cacheDir, "preview.gif").apply { writeText("gif") }
        choose(R.id.itemCleanUp)
        val dialog = ShadowDialog.getLatestDialog() as CleanUpDialog
        dialog.view<View>(R.id.btnOkay).performClick()
        // Deletion is not immediate, so the test idles until the file is gone before checking.
        idleUntil { !cached.exists() }
        assertFalse(cached.exists())
        // Confirming also closes the dialog and shows the cleaned_successfully toast.
        assertFalse(dialog.isShowing)
        assertEquals(main.getString(R.string.cleaned_successfully), ShadowToast.getTextOfLatestToast())
    }
}
