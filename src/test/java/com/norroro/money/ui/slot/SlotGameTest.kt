/*
 * Plays the slot machine tab. pressStart opens the tab, runs an optional step once it is up, and
 * taps the start control; tests use that step to read or change the stored asset. The tests then
 * wait for the spin to end. They read each wheel's label at its current item from its
 * ItemWheelAdapter. A win must land three equal labels and pay through a dialog; a round past the
 * cash limit must land three different labels and only toast.
 */
package com.norroro.money.ui.slot

import android.view.View
import app.reward.AssetService
import com.belnotix.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.UserAsset
import com.norroro.money.ui.GameTestSupport.balance
import com.norroro.money.ui.GameTestSupport.confirm
import com.norroro.money.ui.GameTestSupport.dailyProgress
import com.norroro.money.ui.GameTestSupport.idle
import com.norroro.money.ui.GameTestSupport.reachCashLimit
import com.norroro.money.ui.GameTestSupport.shownRewardDialog
import com.norroro.money.ui.GameTestSupport.startOnTab
import com.norroro.money.ui.GameTestSupport.stepUntil
import com.norroro.money.ui.GameTestSupport.waitUntil
import com.norroro.money.ui.slot.view.SlotMachineView
import com.norroro.money.ui.slot.view.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import slot.SlotWheels
import wheel.ItemWheelAdapter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SlotGameTest {

    /**
     * Throws ClassCastException if a wheel uses another adapter type.
     */
    private fun label(wheel: WheelView) = (wheel.viewAdapter as ItemWheelAdapter).items[wheel.currentItem].label

    private fun landed(machine: SlotMachineView) =
        listOf(machine.leftWheel, machine.centerWheel, machine.rightWheel).map { label(it) }

    /** Opens the slot tab (the bottom navigation's second item) and presses the start control. */
    private fun pressStart(beforePress: () -> Unit = {}): SlotMachineView {
        val activity = startOnTab(R.id.navigationItem2)
        // Runs after the tab opens and the welcome reward is confirmed, so values read or set here
        // already include that reward.
        beforePress()
        val machine = activity.findViewById<SlotMachineView>(R.id.slot_machine_view)
        machine.findViewById<View>(R.id.slot_start).performClick()
        return machine
    }

    @Test
    fun pressingStartSpinsLandsOnThreeEqualSymbolsAndPays() {
        var before = UserAsset()
        var task = 0
        val machine = pressStart {
            before = AssetService.userAsset.copy()
            task = dailyProgress("task_id_daily_slot")
        }
        assertTrue(machine.spinning)
        val shown = ShadowDialog.getShownDialogs().size
        val startItem = machine.rightWheel.currentItem
        // Waiting until the right wheel has moved ensures that the second press below comes while
        // the wheels are turning.
        stepUntil("the wheels turn") { machine.rightWheel.currentItem != startItem }
        assertTrue(machine.spinning)
        // A second press while the wheels turn starts nothing: one stop, one dialog.
        machine.findViewById<View>(R.id.slot_start).performClick()
        waitUntil("reward dialog") { shownRewardDialog() != null }
        assertFalse(machine.spinning)
        val dialog = shownRewardDialog()!!
        assertTrue(dialog.reward.isWin)
        assertEquals(Reward.Source.SLOT, dialog.reward.source)
        assertEquals(1, landed(machine).distinct().size)
        confirm(dialog)
        assertEquals(balance(dialog.reward.type, before) + dialog.reward.count, balance(dialog.reward.type), 0.0001f)
        waitUntil("slot task +1") { dailyProgress("task_id_daily_slot") == task + 1 }
        // Five more seconds bring no second dialog and leave the wheels on the symbols they landed
        // on.
        idle(5000)
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(1, landed(machine).distinct().size)
    }

    @Test
    fun aRoundPastTheCashLimitLandsOnThreeDifferentSymbolsToastsAndPaysNothing() {
        var full = UserAsset()
        var task = 0
        val machine = pressStart {
            // Set after the welcome reward, so the round alone must leave this asset and the task
            // count unchanged.
            full = reachCashLimit()
            task = dailyProgress("task_id_daily_slot")
        }
        val notWon = machine.context.getString(R.string.text_reward_not_win)
        // Both conditions must hold in the same check, so the wait ends only once the wheels have
        // stopped and the toast shows the not-won text.
        waitUntil("not-won toast") { !machine.spinning && ShadowToast.getTextOfLatestToast() == notWon }
        idle(5000)
        assertNull(shownRewardDialog())
        assertEquals(3, landed(machine).distinct().size)
        assertEquals(full, AssetService.userAsset)
        assertEquals(task, dailyProgress("task_id_daily_slot"))
    }

    @Test
    fun aShorterContentListTurnsEveryWheelOverIt() {
        val machine = startOnTab(R.id.navigationItem2).findViewById<SlotMachineView>(R.id.slot_machine_view)
        // The first four wheel items; each wheel must end up with exactly this set of labels,
        // whatever it held before.
        val four = SlotWheels.wheels.take(4)
        machine.setWheelContentList(ArrayList(four))
        for (wheel in listOf(machine.leftWheel, machine.centerWheel, machine.rightWheel)) {
            assertEquals(four.map { it.label }.toSet(), (wheel.viewAdapter as ItemWheelAdapter).items.map { it.label }.toSet())
        }
        // The wheels' current positions stay valid for the new lists: every wheel shows one of the
        // four labels.
        assertTrue(landed(machine).all { label -> four.any { it.label == label } })
    }
}
