/*
 * Wraps each subclass's content in a shared layout that holds a toolbar, a container and a
 * progress overlay. onCreate inflates this base layout first, and setContentView(View) then adds
 * the subclass view into the container, so subclasses must call super.onCreate before
 * setContentView. The screen is kept on from onResume to onPause. showProgress and hideProgress
 * are meant to be called in pairs: one shows the overlay and blocks touches, the other hides it
 * and allows touches again.
 */
package com.dalbevex.gts2.watchface.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import com.dalbevex.gts2.watchface.R
import com.dalbevex.gts2.watchface.databinding.ActivityBaseToolbarBinding

abstract class BaseToolbarActivity : BaseActivity() {

    private lateinit var baseBinding: ActivityBaseToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseBinding = ActivityBaseToolbarBinding.inflate(layoutInflater)
        // super is needed here because the overridden setContentView only adds to the container
        // and would leave the base layout unset.
        super.setContentView(baseBinding.root)
        setSupportActionBar(baseBinding.toolbar)
        // The Up arrow is shown only when a parent activity is declared for this screen.
        if (supportParentActivityIntent != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Only the View overload is redirected; setContentView with a layout resource id still
     * replaces the whole base layout.
     */
    override fun setContentView(view: View) {
        baseBinding.container.addView(view)
    }

    override fun onResume() {
        super.onResume()
        // keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Touches stay blocked until hideProgress runs; a second call only replaces the message text.
     */
    protected open fun showProgress(messageId: Int = R.string.please_wait) {
        // disable screen interaction
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        baseBinding.progressLayout.visibility = View.VISIBLE
        baseBinding.tvProgress.text = getString(messageId)
    }

    protected open fun hideProgress() {
        // enable touch again
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        baseBinding.progressLayout.visibility = View.GONE
    }

    /**
     * Returning false for any other item lets normal menu handling continue.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }
}
