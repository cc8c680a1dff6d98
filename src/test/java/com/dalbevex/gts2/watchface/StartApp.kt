package com.dalbevex.gts2.watchface

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalbevex.gts2.watchface.databinding.ItemFaceWatchBinding
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: Robolectric is the host. Launches SplashActivity as the launcher intent does,
 * runs the main looper past the splash and the ad step into MainActivity, and prints its grid.
 * Database: -Dfirebase.database.file=FILE, the sample in stubs/ by default.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        if (System.getProperty(DB) == null) System.setProperty(DB, "stubs/sample-database.json")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = TestSupport.launch(SplashActivity::class.java, launch)
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing")
        val main = TestSupport.launch(MainActivity::class.java, next)
        println("${main.javaClass.simpleName}:")
        if (main.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE) println("  (empty) nothing to show, Retry")
        if (main.findViewById<View>(R.id.rvWatches)!!.visibility != View.VISIBLE) return
        for (i in 0 until main.findViewById<RecyclerView>(R.id.rvWatches)!!.adapter!!.itemCount) {
            val item = ItemFaceWatchBinding.bind(TestSupport.item(main, i))
            println("  ${i + 1}. ${item.tvLanguage.text}, ${item.tvDownloads.text} downloads")
        }
    }

    companion object {
        private const val DB = "firebase.database.file"
    }
}
