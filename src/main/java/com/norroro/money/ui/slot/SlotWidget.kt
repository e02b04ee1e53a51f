package com.norroro.money.ui.slot

import android.view.View
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import app.binding.SlotMachineBaseBinding
import app.reward.RewardService
import app.reward.RewardDialog
import app.toast.ToastHelper
import app.viewmodel.ApplicationViewModel
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.slot.view.SlotMachineView
import slot.RewardCallback
import slot.SlotWheels

class SlotWidget : BaseWidget<SlotMachineBaseBinding,ApplicationViewModel>() {

    override fun getLayoutId():Int= R.layout.widget_slot

    override fun onInitView() {
        // Opens SlotActivity via startAndFinish; a tap does nothing when no activity is attached.
        binding.slotImage.setOnClickListener {
            getActivity()?.startAndFinish(SlotActivity::class.java)
        }
        binding.slotMachine.findViewById<View>(R.id.slot_start).setOnClickListener {
            startSpin()
        }
    }

    /**
     * Plays one round: draws the reward, lands the wheels on it (one symbol on all three for a
     * win, three different ones otherwise), then shows the reward dialog for a win, or the "not won"
     * toast, as the spin does. Ignored while the wheels turn.
     */
    fun startSpin() {
        val machine = binding.slotMachine
        if (machine.spinning) {
            return
        }
        val reward = RewardService.createReward(Reward.Source.SLOT)
        val labels = SlotWheels.wheels.map { it.label }.shuffled()
        val targets = if (reward.isWin) List(3) { labels[0] } else labels.take(3)
        machine.setOnScrollListener {
            if (reward.isWin) {
                RewardDialog.show(context, reward, listener = RewardCallback(reward, this))
            } else {
                ToastHelper.show(R.string.text_reward_not_win)
            }
        }
        // The wheels start one step apart, so the right one finishes last.
        machine.targetLabel = targets[0]
        SlotMachineView.spinToTarget(machine, machine.leftWheel)
        machine.postDelayed({
            machine.targetLabel = targets[1]
            SlotMachineView.spinToTarget(machine, machine.centerWheel)
        }, machine.stepDelay)
        machine.postDelayed({
            machine.targetLabel = targets[2]
            SlotMachineView.spinToTarget(machine, machine.rightWheel)
        }, machine.stepDelay * 2)
    }
}
