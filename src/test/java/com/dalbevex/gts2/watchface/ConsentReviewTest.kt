/*
 * Checks when MainActivity shows the consent form and when it starts the in-app review flow. The
 * consent test switches the platform's testing flag on between two launches and compares the
 * latest alert dialog before and after. tearDown turns the flag back off for later tests. The
 * review tests count catalogue starts, either by watching standard output for what a failed flow
 * prints or by calling AppReviewPrefs through fresh instances.
 */
package com.dalbevex.gts2.watchface

import com.dalbevex.gts2.watchface.TestSupport.face
import com.dalbevex.gts2.watchface.TestSupport.faces
import com.dalbevex.gts2.watchface.TestSupport.idle
import com.dalbevex.gts2.watchface.TestSupport.launch
import com.dalbevex.gts2.watchface.TestSupport.seed
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.local.AppReviewPrefs_Factory
import com.google.android.ump.UserMessagingPlatform
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Jobs 11 and 12: the consent form and the in-app review. */
@RunWith(RobolectricTestRunner::class)
class ConsentReviewTest {
    @After
    fun tearDown() = UserMessagingPlatform.setConsentRequiredForTesting(false)

    @Test
    fun `the catalogue shows the consent form only when one is required`() {
        seed(faces(face(1)))
        launch(MainActivity::class.java)
        // With the flag off, the first launch raises no alert dialog at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        UserMessagingPlatform.setConsentRequiredForTesting(true)
        launch(MainActivity::class.java)
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        form.dismiss()
        // Idling after the dismissal lets any follow-up run, and the latest alert dialog must
        // still be this same form.
        idle()
        // Once given, consent is not asked again.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun `the review flow starts on every third start of the catalogue`() {
        seed(faces(face(1)))
        val out = ByteArrayOutputStream()
        val console = System.out
        // Output goes to a buffer that flushes on every write, and the finally block restores the
        // console even if a launch throws.
        System.setOut(PrintStream(out, true))
        // The buffer is never cleared, so each check sees everything printed so far. The result
        // [false, false, true] therefore means nothing was printed before the third start.
        val asked = try {
            // Without a store on the host the flow ends unsuccessfully, which the catalogue prints.
            (1..3).map { launch(MainActivity::class.java); out.toString().contains("Issue") }
        } finally {
            System.setOut(console)
        }
        assertEquals(listOf(false, false, true), asked)
    }

    @Test
    fun `the review count survives restarts`() {
        val app = RuntimeEnvironment.getApplication() as App
        // Each call builds a new instance, so the count must live in storage, not in the object.
        // Calls one and two give false, three gives true, and four gives false as the cycle
        // restarts.
        assertFalse(AppReviewPrefs_Factory.newInstance(app).showInAppReview())
        assertFalse(AppReviewPrefs_Factory.newInstance(app).showInAppReview())
        assertTrue(AppReviewPrefs_Factory.newInstance(app).showInAppReview())
        assertFalse(AppReviewPrefs_Factory.newInstance(app).showInAppReview())
    }
}
