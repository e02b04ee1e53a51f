package com.norroro.money.ui.slot

import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import app.binding.SlotMachineBaseBinding
import app.viewmodel.ApplicationViewModel

class SlotWidget : BaseWidget<SlotMachineBaseBinding,ApplicationViewModel>() {

    override fun getLayoutId():Int= R.layout.widget_home_slot_machine

    override fun onInitView() {
        // Opens SlotActivity via startAndFinish; a tap does nothing when no activity is attached.
        binding.slotImage.setOnClickListener {
            getActivity()?.startAndFinish(SlotActivity::class.java)
        }
    }

}
