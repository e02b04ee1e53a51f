/*
 * Hosts a ScratchFragment, given an empty arguments Bundle, inside FragmentHostActivity after the
 * base setup runs, and logs a scratch analytics event.
 */
package com.norroro.money.ui.scratch

import android.os.Bundle
import app.analytics.Analytics
import app.ui.FragmentHostActivity
import app.scratch.ScratchFragment

class ScratchActivity : FragmentHostActivity() {

    override fun initData() {
        super.initData()
        val newFragment = ScratchFragment().apply {
            arguments = Bundle()
        }
        showFragment(newFragment)
        Analytics.logEvent("scratch")
    }
}
