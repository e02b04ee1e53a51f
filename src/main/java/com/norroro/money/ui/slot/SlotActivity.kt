package com.norroro.money.ui.slot

import android.os.Bundle
import admanager.AdManager as AdProvider
import app.ui.FragmentHostActivity
import slot.SlotFragment

class SlotActivity : FragmentHostActivity() {
    override fun initData() {
        super.initData()
        // The fragment starts with an empty arguments Bundle; the ad uses the "slot" key.
        showFragment(SlotFragment().also {
            it.arguments = Bundle()
        })
        AdProvider.showNative("slot")
    }
}
