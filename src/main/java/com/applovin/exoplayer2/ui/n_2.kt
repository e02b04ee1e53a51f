package com.applovin.exoplayer2.ui

import ui.loader.SpinnerView

/**
 * The app's frame tick merged here by R8; kind 3 is SpinnerView's: redraw, then run again after
 * the view's frame delay.
 */
class n_2(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val view = target as SpinnerView
                view.invalidate()
                view.postDelayed(this, view.frameDelay)
            }
        }
    }
}
