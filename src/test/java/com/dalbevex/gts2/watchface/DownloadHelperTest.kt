/*
 * Exercises DownloadHelper.downloadWatch, which fetches a URL into a folder and calls back with
 * null on success and a non-null value on failure. download() runs it into a temporary folder and
 * steps the main looper until the callback fires. One test copies a file URL byte for byte, and
 * the other serves a truncated HTTP body from a local server.
 */
package com.dalbevex.gts2.watchface

import com.dalbevex.gts2.watchface.TestSupport.idleUntil
import com.dalbevex.gts2.watchface.helper.DownloadHelper_Factory
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

/** DownloadHelper, which the download job rests on. */
@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val helper by lazy { DownloadHelper_Factory.newInstance(RuntimeEnvironment.getApplication() as App) }

    private fun download(url: String): String? {
        var finished = false
        var result: String? = null
        helper.downloadWatch(url, folder.root.path) { result = it; finished = true }
        idleUntil { finished }
        // idleUntil gives up silently at its time limit, so this assertion is what turns a missing
        // callback into a failure.
        assertEquals(true, finished)
        return result
    }

    @Test
    fun `a whole body leaves the file`() {
        // 20000 bytes repeating 0 to 250, so a lost or reordered chunk changes the content.
        val source = File(folder.newFolder("source"), "face.bin").apply { writeBytes(ByteArray(20000) { (it % 251).toByte() }) }
        assertEquals(null, download(source.toURI().toString()))
        // The copy is expected in the target folder under the URL's file name.
        assertArrayEquals(source.readBytes(), File(folder.root, "face.bin").readBytes())
    }

    @Test
    fun `a body shorter than its length reports an error`() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/face.bin") { exchange ->
            exchange.sendResponseHeaders(200, 10000)
            try { exchange.responseBody.write(ByteArray(5000)); exchange.close() } catch (e: Exception) { }
        }
        server.start()
        try {
            assertNotNull(download("http://127.0.0.1:${server.address.port}/face.bin"))
        } finally {
            server.stop(0)
        }
    }
}
