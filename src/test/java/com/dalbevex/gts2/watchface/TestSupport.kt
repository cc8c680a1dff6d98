/*
 * Helpers shared by the Robolectric tests: building face JSON, writing it as the test's database,
 * launching activities, stepping the main looper, and reading the grid back as text. seed only
 * changes the system property that names the database file, so it must run before the code under
 * test first reads the database. The grid readers bind each position through the adapter itself,
 * so they see every item, not only the laid-out ones.
 */
package com.dalbevex.gts2.watchface

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalbevex.gts2.watchface.databinding.ItemFaceWatchBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Seeds the stand-in database with a test's own JSON and drives the app's screens under Robolectric. */
object TestSupport {
    fun seed(json: String): File {
        // Each call writes a new temporary file that is deleted at JVM exit, so the last seed
        // wins.
        val file = File.createTempFile("database", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("firebase.database.file", file.path)
        return file
    }

    /**
     * time defaults to id * 1000, so a higher id is a newer face: id 3 gets 3000.
     */
    fun face(id: Int, language: String = "English", downloads: Long = 0, time: Long = id * 1000L,
             category: String = "Sport", type: String = "Analog", bin: String = "https://example.com/$id.bin") =
        """{"id":$id,"gif":"https://example.com/$id.gif","bin":"$bin","language":"$language","downloads":$downloads,
            "time":$time,"category":"$category","watchType":"$type","timeFormat":"24h","author":"Author $id"}"""

    /**
     * adsIds is an empty object, so ad reads find no children.
     */
    fun faces(vararg faces: String) = """{"adsIds":{},"faces":[${faces.joinToString(",")}]}"""

    /**
     * Advances the looper clock by the given seconds and runs whatever falls due, delayed posts
     * included.
     */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Runs the main looper until the condition holds (for work done on background threads). */
    fun idleUntil(condition: () -> Boolean) {
        // Stops after ten seconds without throwing, so callers must assert the condition
        // themselves.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives background threads time to post their results between passes.
            Thread.sleep(10)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible, and the idle lets
     * posted work such as loading the grid finish.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The grid's item at a position, bound through the grid's own adapter. */
    fun item(activity: Activity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.rvWatches)!!
        // View type 0 is used for every position.
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** The languages the grid shows, in its order. */
    fun shownLanguages(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvWatches)!!
        // A hidden grid counts as showing nothing, even if its adapter still holds items.
        if (list.visibility != View.VISIBLE) return emptyList()
        return (0 until list.adapter!!.itemCount).map { ItemFaceWatchBinding.bind(item(activity, it)).tvLanguage.text.toString() }
    }

    fun <T : View> Dialog.view(id: Int): T = findViewById<T>(id)!!

    /**
     * Returns null when the window shows no snackbar.
     */
    fun barText(window: Window): String? =
        window.decorView.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
