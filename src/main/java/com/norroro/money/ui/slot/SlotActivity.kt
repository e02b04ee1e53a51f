/*
 * Hosts the slot game screen: it shows a new slot fragment with empty arguments, then requests the
 * native ad placement keyed "slot".
 */
package com.norroro.money.ui.slot

import android.os.Bundle
import admanager.AdManager
import app.ui.FragmentHostActivity
import slot.SlotFragment

class SlotActivity : FragmentHostActivity() {
    override fun initData() {
        super.initData()
        showFragment(SlotFragment().also {
            it.arguments = Bundle()
        })
        AdManager.showNative("slot")
    }
}
