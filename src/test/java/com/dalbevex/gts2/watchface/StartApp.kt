package com.dalbevex.gts2.watchface

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dalbevex.gts2.watchface.databinding.ActivityMainBinding
import com.dalbevex.gts2.watchface.databinding.ItemFaceWatchBinding
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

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
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity ?: error("the splash opened nothing")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val binding = ActivityMainBinding.bind(main.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        println("${main.javaClass.simpleName}:")
        if (binding.emptyView.visibility == View.VISIBLE) println("  (empty) nothing to show, Retry")
        val adapter = binding.rvWatches.adapter ?: return
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(binding.rvWatches, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            val item = ItemFaceWatchBinding.bind(holder.itemView)
            println("  ${i + 1}. ${item.tvLanguage.text}, ${item.tvDownloads.text} downloads")
        }
    }

    companion object {
        private const val DB = "firebase.database.file"
    }
}
