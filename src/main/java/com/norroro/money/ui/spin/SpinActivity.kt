/*
 * Hosts the lucky spin screen: it shows a new spin fragment with empty arguments, then requests
 * the native ad placement keyed "lucky_spin".
 */
package com.norroro.money.ui.spin

import android.os.Bundle
import admanager.AdManager
import app.ui.FragmentHostActivity
import spin.SpinFragment

class SpinActivity : FragmentHostActivity() {
    override fun initData() {
        super.initData()
        showFragment(SpinFragment().also {
            it.arguments = Bundle()
        })

        AdManager.showNative("lucky_spin")
    }
}
