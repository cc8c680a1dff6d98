package com.dalbevex.gts2.watchface.helper

import android.webkit.URLUtil
import com.dalbevex.gts2.watchface.App
import com.dalbevex.gts2.watchface.extension.getHandler
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadHelper @Inject constructor(
        private val app: App
) {

    fun downloadWatch(
        url: String,
        folder: String,
        onDone: (String?) -> Unit
    ) {
        // Work runs on a background executor. onDone is posted through app.getHandler(), with null
        // on success or the exception message. The executor is shut down once its one task ends.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit {
            try {
                // The name is guessed from the URL, and FileOutputStream overwrites an existing
                // file of that name.
                val file = File(folder, URLUtil.guessFileName(url, null, null))

                val fileUrl = URL(url)
                val urlConnection = fileUrl.openConnection()
                // contentLength is -1 when the size is unknown, and then the length check below is
                // skipped.
                val lengthOfFile = urlConnection.contentLength

                DataInputStream(urlConnection.getInputStream()).use { inputStream ->
                    DataOutputStream(FileOutputStream(file)).use { fos ->
                        val buffer = ByteArray(8192)
                        var total = 0L
                        while (true) {
                            val read = inputStream.read(buffer)
                            if (read == -1) break
                            fos.write(buffer, 0, read)
                            total += read
                        }
                        // A short body, such as 5000 of 10000 bytes, throws EOFException, which is
                        // reported as an IOException with its message. The partial file is left in place.
                        if (lengthOfFile >= 0 && total < lengthOfFile) {
                            throw EOFException("$total of $lengthOfFile bytes received")
                        }
                        fos.flush()
                    }
                }

                app.getHandler().post {
                    onDone(null)
                }

            } catch (ex: FileNotFoundException) {
                app.getHandler().post {
                    onDone(ex.message)
                }
            } catch (ioException: IOException) {
                app.getHandler().post {
                    onDone(ioException.message)
                }
            }
        }
        executor.shutdown()
    }
}
