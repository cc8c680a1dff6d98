/*
 * Checks that the manifest routes the messaging event to ULTFirebaseMessagingService, and that a
 * token given to its onNewToken is what FirebasePrefs.getToken returns. The test builds the
 * service through Robolectric and calls onNewToken itself.
 */
package com.dalbevex.gts2.watchface

import android.content.Intent
import com.dalbevex.gts2.watchface.fcm.FirebasePrefs
import com.dalbevex.gts2.watchface.fcm.ULTFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 13: the messaging service keeps a new push token, which FirebasePrefs hands back. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {
    @Test
    fun `a new token is stored and handed back`() {
        val app = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // single() fails if no service, or more than one, answers the action in this package.
        val registered = app.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(ULTFirebaseMessagingService::class.java.name, registered)
        Robolectric.buildService(ULTFirebaseMessagingService::class.java).create().get().onNewToken("token-2")
        var token: String? = null
        // The assertion right after needs this callback to have run already, since nothing idles
        // in between.
        FirebasePrefs(app).getToken { token = it }
        assertEquals("token-2", token)
    }
}
