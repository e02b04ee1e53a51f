/*
 * Base for page pieces. view and context are lateinit and are assigned by WidgetManager.addWidget
 * before onCreate, so reading them earlier throws. getActivity returns null when the context is
 * not an Activity.
 */
package com.norroro.app.libwidgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

/**
 * A piece of a page: its layout is inflated into a container of the host fragment by
 * WidgetManager.addWidget, which then calls onCreate; onDestroy follows the host's view.
 */
abstract class Widget {

    /** The inflated layout of this widget; set before onCreate. */
    lateinit var view: View

    /** The host's context (its activity); set before onCreate. */
    lateinit var context: Context

    abstract fun getLayoutId(): Int

    open fun onCreate() {}

    open fun onDestroy() {}

    fun getActivity(): Activity? = context as? Activity

    /**
     * Starts the given activity and finishes this one when it is of the same kind (a game page
     * replacing itself); a page under the tabs (MainActivity) stays open.
     */
    fun Activity.startAndFinish(target: Class<out Activity>) {
        startActivity(Intent(this, target))
        // Compares the receiver's class with the target, so only an activity that starts its own
        // kind is finished.
        if (javaClass == target) {
            finish()
        }
    }
}
