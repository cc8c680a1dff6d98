/*
 * Context helpers for getting a main-thread handler, hiding the keyboard, opening the store
 * listing, clearing the cache directory, emailing support and opening a video. Each launcher
 * builds an implicit intent and starts it with startActivity from this Context. Only deleteCache
 * does its work off the calling thread.
 */
package com.dalbevex.gts2.watchface.extension

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.constant.NameConst

import java.io.File
import java.util.concurrent.Executors

/**
 * Each call creates a new Handler on the main looper; the receiver Context itself is not used.
 */
fun Context.getHandler(): Handler {
    return Handler(Looper.getMainLooper())
}

/**
 * A flags value of 0 asks for no extra hide options.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
        view.windowToken,
        0
    )
}


/**
 * Tries the store app URI first. If startActivity throws, for example when no app handles that
 * scheme, it falls back to the web listing.
 */
fun Context.rateApp() {
    try {
        val rateIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=com.dalbevex.gts2.watchface")
        }
        startActivity(rateIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        val rateIntent = Intent(Intent.ACTION_VIEW).apply {
            data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.dalbevex.gts2.watchface")
        }
        // This second start is not inside a try, so any exception it throws goes to the caller.
        startActivity(rateIntent)
    }
}

fun Context.deleteCache() {
    // Runs off the main thread; a new executor is made on each call, shut down once its one task
    // ends, and its Future is ignored.
    val executor = Executors.newSingleThreadExecutor()
    executor.submit {

        // Works depth-first because File.delete removes only empty directories. For cache/a/b.png
        // it deletes b.png, then a, then cache itself.
        fun clearDir(dir: File?) {
            if (dir != null && dir.isDirectory) {
                // list() returns null on an I/O error; the children are then skipped, and the
                // delete below returns false, which is ignored.
                val children = dir.list()
                children?.forEach {
                    clearDir(File(dir, it))
                }
                dir.delete()
            } else if (dir != null && dir.isFile) {
                dir.delete()
            }
        }

        // An exception stops the walk partway and is only printed.
        try {
            clearDir(cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    executor.shutdown()
}

/**
 * The mailto URI carries only the address; the chooser, titled with contact_us, lets the user pick
 * a mail app.
 */
fun Context.contactUs() {
    val emailIntent =
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.fromParts("mailto", NameConst.CONTACT_EMAIL, null)
            }, getString(R.string.contact_us)
        )
    startActivity(emailIntent)
}

/**
 * Opens the instructions video in whatever app handles the link, with no fallback when none does.
 */
fun Context.openVideoInstructions() {
    val openVideo = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("https://youtu.be/2qqttw366Q8")
    }
    startActivity(openVideo)
}
