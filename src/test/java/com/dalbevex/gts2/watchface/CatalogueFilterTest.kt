/*
 * Drives the catalogue's filter and sort dialogs through MainActivity's menu and checks which
 * faces the grid shows afterwards. The first use of main seeds three faces that differ in
 * language, downloads, time, category and type, then launches the catalogue, so each test starts
 * from the same list. Each dialog is taken as the latest one Robolectric has recorded after the
 * menu click. The tests click its views, press OK and call idle() so the grid's update runs before
 * the assertions.
 */
package com.dalbevex.gts2.watchface

import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import com.dalbevex.gts2.watchface.TestSupport.barText
import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.TestSupport.shownLanguages
import com.dalbevex.gts2.watchface.TestSupport.view
import com.dalbevex.gts2.watchface.domain.filter.WatchFilter
import com.dalbevex.gts2.watchface.feature.dialog.FilterDialog
import com.dalbevex.gts2.watchface.feature.dialog.SortByDialog
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 4 and 5: the filter and sort dialogs on the catalogue. */
@RunWith(RobolectricTestRunner::class)
class CatalogueFilterTest {
    private val main by lazy {
        seed(faces(face(1, "English", 5, 1000, "Sport", "Digital"), face(2, "Russian", 50, 2000, "Classic", "Analog"),
            face(3, "MultiLanguage", 20, 3000, "Fun", "Digital")))
        launch(MainActivity::class.java)
    }

    private fun openFilter(): FilterDialog {
        shadowOf(main).clickMenuItem(R.id.itemFilter)
        // The cast fails unless the menu click has already shown a FilterDialog.
        return ShadowDialog.getLatestDialog() as FilterDialog
    }

    private fun FilterDialog.click(id: Int) = view<View>(id).performClick()

    @Test
    fun `the filter keeps one language at a time and the faces that match it`() {
        val dialog = openFilter()
        // All is the starting choice of a fresh filter.
        assertTrue(dialog.view<RadioButton>(R.id.cbAll).isChecked)
        dialog.click(R.id.cbEnglish)
        // Ticking Russian after English must clear English, so the language buttons and All act as
        // one radio group.
        dialog.click(R.id.cbRussian)
        assertFalse(dialog.view<RadioButton>(R.id.cbEnglish).isChecked)
        assertFalse(dialog.view<RadioButton>(R.id.cbAll).isChecked)
        dialog.click(R.id.btnOkay)
        idle()
        assertFalse(dialog.isShowing)
        // Russian keeps face 2, and MultiLanguage face 3 passes whatever language is chosen, while
        // English face 1 drops out. The order 3 then 2 follows their times of 3000 and 2000,
        // newest first, which is the default date sort.
        assertEquals(listOf("MultiLanguage", "Russian"), shownLanguages(main))
        // Reopened, the dialog shows the stored choice.
        assertTrue(openFilter().view<RadioButton>(R.id.cbRussian).isChecked)
    }

    @Test
    fun `type and category narrow the list, and nothing left shows the empty view`() {
        var dialog = openFilter()
        // Digital keeps faces 1 and 3 because face 2 is Analog, and newest first gives
        // MultiLanguage (3) then English (1).
        dialog.click(R.id.cbDigital)
        dialog.click(R.id.btnOkay)
        idle()
        assertEquals(listOf("MultiLanguage", "English"), shownLanguages(main))
        dialog = openFilter()
        // With Digital still held from the first pass, no seeded face is both Classic and Digital,
        // so nothing is left.
        dialog.view<Spinner>(R.id.spCategory).setSelection(2) // Classic
        dialog.click(R.id.btnOkay)
        idle()
        assertEquals(emptyList<String>(), shownLanguages(main))
        // An empty result hides the grid, for which shownLanguages returns an empty list, and
        // shows the empty view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView)!!.visibility)
    }

    @Test
    fun `OK with no language ticked shows the bar and changes nothing`() {
        // The test owns this filter object so it can check that a refused OK leaves its language
        // list as it was.
        val filter = WatchFilter(mutableListOf("German"), mutableListOf(), null, true)
        var done = false
        val dialog = FilterDialog(main, filter) { done = true }.apply { show() }
        dialog.click(R.id.btnOkay)
        idle()
        assertEquals(main.getString(R.string.select_language), barText(dialog.window!!))
        assertEquals(listOf("German"), filter.languages)
        // The callback must not run when the choice is refused, and the dialog stays open.
        assertFalse(done)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun `sort by downloads puts the most downloaded first`() {
        shadowOf(main).clickMenuItem(R.id.itemSortBy)
        val dialog = ShadowDialog.getLatestDialog() as SortByDialog
        assertTrue(dialog.view<RadioButton>(R.id.rbDate).isChecked)
        dialog.view<View>(R.id.rbDownloads).performClick()
        dialog.view<View>(R.id.btnOkay).performClick()
        idle()
        // Downloads of 50, 20 and 5 give this order, whereas the date order would start with
        // MultiLanguage.
        assertEquals(listOf("Russian", "MultiLanguage", "English"), shownLanguages(main))
    }
}
