/*
 * Unit tests of WatchFilter.applyFilter on faces built directly, with no Android host. face()
 * fixes every field except language, type and category, the three that these tests vary.
 */
package com.dalbevex.gts2.watchface

import com.dalbevex.gts2.watchface.domain.filter.WatchFilter
import com.dalbevex.gts2.watchface.domain.watch.WatchFace
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules of WatchFilter.applyFilter that the catalogue's filter rests on. */
class WatchFilterTest {
    private fun face(language: String, type: String = "Analog", category: String = "Sport") =
        WatchFace(1, "", "", language, 0, 0, category, type, "24h", "")

    @Test
    fun `empty lists and no category let every face pass`() {
        assertTrue(WatchFilter().applyFilter(face("Polish", "Digital", "Fun")))
        // An empty category passes just as null does.
        assertTrue(WatchFilter(mutableListOf(), mutableListOf(), "", true).applyFilter(face("Polish")))
    }

    @Test
    fun `a language must be listed unless the face is MultiLanguage`() {
        val filter = WatchFilter(mutableListOf("English"), mutableListOf(), null, true)
        assertTrue(filter.applyFilter(face("English")))
        // MultiLanguage passes a language list that does not name it.
        assertTrue(filter.applyFilter(face("MultiLanguage")))
        assertFalse(filter.applyFilter(face("Russian")))
    }

    @Test
    fun `watch type must be listed and category ignores case`() {
        // The lower-case category sport must still match a face whose category is Sport.
        val filter = WatchFilter(mutableListOf(), mutableListOf("Digital"), "sport", true)
        assertTrue(filter.applyFilter(face("English", "Digital", "Sport")))
        assertFalse(filter.applyFilter(face("English", "Analog", "Sport")))
        // A listed type alone is not enough, because the category must match too.
        assertFalse(filter.applyFilter(face("English", "Digital", "Classic")))
    }
}
