/*
 * Plays the lucky spin tab with native graphics. rollAlways rewrites SpinRules.rules so that every
 * roll from 0 to 99 falls in the chosen rules' ranges and none in the others; restoreRules puts
 * the saved rules back after each test. The inner Wheel finds the SpinBoard and the start control
 * of a LuckySpin. It maps the board's final rotation back to the rule under the top pointer. Tests
 * compare that rule with the one they forced, with the dialog or not-won toast, and with the
 * stored asset.
 */
package com.norroro.money.ui.spin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import app.reward.AssetService
import com.belnotix.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.GameTestSupport.balance
import com.norroro.money.ui.GameTestSupport.confirm
import com.norroro.money.ui.GameTestSupport.dailyProgress
import com.norroro.money.ui.GameTestSupport.idle
import com.norroro.money.ui.GameTestSupport.reachCashLimit
import com.norroro.money.ui.GameTestSupport.shownRewardDialog
import com.norroro.money.ui.GameTestSupport.startOnTab
import com.norroro.money.ui.GameTestSupport.stepUntil
import com.norroro.money.ui.GameTestSupport.waitUntil
import com.norroro.money.ui.spin.view.LuckySpin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import spin.SpinRules
import spinboard.SpinBoard
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SpinGameTest {
    // The rules from game/spin.json, in file order; a test narrows their roll ranges and restores them after.
    private val assetRules = ArrayList<LuckySpinRule>()
    /**
     * The cast lets the tests clear and refill the rule list in place.
     */
    private val rules get() = SpinRules.rules as MutableList<LuckySpinRule>

    @Before
    fun keepRules() {
        assetRules.addAll(SpinRules.rules)
    }

    @After
    fun restoreRules() {
        rules.clear()
        rules.addAll(assetRules)
    }

    /** Every roll (0..99) picks the rules at [indexes]; all other rules get a range no roll reaches. */
    private fun rollAlways(vararg indexes: Int) {
        val narrowed = assetRules.map {
            // 200 to 200 lies outside every roll, so with indexes 3 and 5, say, only those two
            // rules can be drawn.
            if (it.index in indexes) it.copy(startRange = 0, endRange = 99) else it.copy(startRange = 200, endRange = 200)
        }
        rules.clear()
        // Stored in reverse so that list position and index order differ; the draw still goes by
        // index.
        rules.addAll(narrowed.reversed())
    }

    private inner class Wheel(val spin: LuckySpin) {
        /**
         * Expects the SpinBoard to be the LuckySpin's second child.
         */
        val board = spin.getChildAt(1) as SpinBoard
        val control = (spin.parent as View).findViewById<View>(R.id.spin_btn_title)!!

        /** The rule whose sector is under the pointer at the top: sector i is there at rotation i * sweepAngle. */
        fun ruleUnderPointer(): LuckySpinRule {
            // Brings any rotation into 0 until 360, since Float % keeps the sign: -30 becomes 330,
            // and 765 becomes 45, which is sector 1 when the sweep is 45.
            val angle = ((board.rotation % 360f) + 360f) % 360f
            val index = board.rules.indices.first {
                val d = abs(angle - it * board.sweepAngle)
                // Tolerates 0.01 degree, and also matches near 360 so a rotation just under a full
                // turn counts as sector 0. first throws if no sector fits.
                d < 0.01f || abs(d - 360f) < 0.01f
            }
            // The board holds the narrowed copies, so the match goes through index to the rule as
            // loaded, which equals the rules the tests picked from assetRules.
            return assetRules.first { it.index == board.rules[index].index }
        }

        fun pressAndStop() {
            control.performClick()
            assertTrue(spin.isSpinning())
            waitUntil("the wheel stops") { !spin.isSpinning() }
            // A short idle lets the dialog or toast that follows the stop appear.
            idle(100)
        }
    }

    private fun openWheel() = Wheel(startOnTab(R.id.navigationItem3).findViewById(R.id.lucky_spin_view))

    @Test
    fun spinningStopsOnTheDrawnRuleAndPaysWinsOrToastsLosses() {
        val win = assetRules.first { it.type == Reward.Type.TOKEN.label && it.award > 0 }
        rollAlways(win.index)
        val wheel = openWheel()
        val before = AssetService.userAsset.copy()
        val task = dailyProgress("task_id_daily_wheel")
        val shown = ShadowDialog.getShownDialogs().size
        wheel.control.performClick()
        // Stops stepping once the wheel is past 30 degrees and still turning, so the next press
        // comes mid-spin.
        stepUntil("the wheel turns") { wheel.board.rotation > 30f }
        assertTrue(wheel.spin.isSpinning())
        // A press while it turns starts nothing: the spin still ends on the drawn rule, with one dialog.
        val lose = assetRules.first { it.award == 0f }
        rollAlways(lose.index)
        wheel.control.performClick()
        waitUntil("the wheel stops") { !wheel.spin.isSpinning() }
        waitUntil("reward dialog") { shownRewardDialog() != null }
        assertEquals(win, wheel.ruleUnderPointer())
        val dialog = shownRewardDialog()!!
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals(Reward.Type.TOKEN, dialog.reward.type)
        assertEquals(win.award, dialog.reward.count, 0f)
        confirm(dialog)
        assertEquals(balance(Reward.Type.TOKEN, before) + win.award, balance(Reward.Type.TOKEN), 0.0001f)
        waitUntil("wheel task +1") { dailyProgress("task_id_daily_wheel") == task + 1 }

        // A second spin works; a losing sector shows the toast and no dialog.
        wheel.pressAndStop()
        assertEquals(lose, wheel.ruleUnderPointer())
        assertEquals(wheel.spin.context.getString(R.string.text_reward_not_win), ShadowToast.getTextOfLatestToast())
        assertNull(shownRewardDialog())
        // The token balance still holds only the first win.
        assertEquals(balance(Reward.Type.TOKEN, before) + win.award, balance(Reward.Type.TOKEN), 0.0001f)
    }

    @Test
    fun theRollPicksTheLowestIndexedRuleAndFallsBackWhenTheAwardIsPastTheLimit() {
        // Two rules hold every roll: the one first by index is drawn, wherever it stands in the list.
        val cash = assetRules.filter { it.type == Reward.Type.CASH.label && it.award > 0 }.sortedBy { it.index }
        // cash is sorted by index, so cash[0] is the lowest-indexed cash rule with a positive
        // award.
        rollAlways(cash[0].index, cash[1].index)
        val wheel = openWheel()
        wheel.pressAndStop()
        assertEquals(cash[0], wheel.ruleUnderPointer())
        assertEquals(cash[0].award, shownRewardDialog()!!.reward.count, 0f)
        confirm(shownRewardDialog()!!)

        // With the cash limit reached no award is valid: the spin falls back to the zero-cash rule, a loss.
        val full = reachCashLimit()
        // The highest-indexed positive cash rule is forced, yet the wheel must not stop on it.
        rollAlways(cash.last().index)
        wheel.pressAndStop()
        assertEquals(assetRules.first { it.award == 0f && it.type == Reward.Type.CASH.label }, wheel.ruleUnderPointer())
        assertEquals(wheel.spin.context.getString(R.string.text_reward_not_win), ShadowToast.getTextOfLatestToast())
        assertNull(shownRewardDialog())
        assertEquals(full, AssetService.userAsset)
    }

    @Test
    fun theWheelDrawsItsRingAndThePointerOverTheTopSector() {
        val wheel = openWheel()
        val page = wheel.spin.rootView
        // Draws the whole page into an ARGB bitmap, so pixels can be read at the window
        // coordinates getLocationInWindow gives.
        val screen = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        page.draw(Canvas(screen))
        val at = IntArray(2)
        val pointer = (wheel.spin.parent as View).findViewById<View>(R.id.spin_pointer)
        pointer.getLocationInWindow(at)
        // The pixel at the pointer's centre must be the opaque red #D50000.
        assertEquals(Color.parseColor("#D50000"), screen.getPixel(at[0] + pointer.width / 2, at[1] + pointer.height / 2))
        // The ring behind the board (its outer tenth) is drawn from the numbered ring bitmap.
        wheel.spin.getLocationInWindow(at)
        // 3 percent of the height down from the spin's top, on its centre line, falls in the outer
        // tenth. That pixel must be opaque and differ from the pixel one step in from the corner.
        val ring = screen.getPixel(at[0] + wheel.spin.width / 2, at[1] + wheel.spin.height * 3 / 100)
        assertTrue(Color.alpha(ring) == 255 && ring != screen.getPixel(at[0] + 1, at[1] + 1))
    }
}
