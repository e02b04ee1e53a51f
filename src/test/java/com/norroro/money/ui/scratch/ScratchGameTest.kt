/*
 * Plays the scratch card tab by dispatching drags to the ScratchLayout; native graphics mode makes
 * the cover bitmap real pixels. Tests swap RewardService.scratchRules for their own list to choose
 * whether a card wins, and restore the saved rules afterwards. A card uses the rules in force when
 * it is drawn. So rules set before startOnTab decide the first card, and rules set after it decide
 * the next one. Rewards are confirmed through GameTestSupport and compared with balances and task
 * progress taken earlier.
 */
package com.norroro.money.ui.scratch

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.reward.AssetService
import app.reward.RewardService
import app.reward.ScratchDrawer
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.ScratchRule
import com.norroro.money.ui.GameTestSupport.balance
import com.norroro.money.ui.GameTestSupport.confirm
import com.norroro.money.ui.GameTestSupport.dailyProgress
import com.norroro.money.ui.GameTestSupport.shownRewardDialog
import com.norroro.money.ui.GameTestSupport.startOnTab
import com.norroro.money.ui.GameTestSupport.stepUntil
import com.norroro.money.ui.GameTestSupport.waitUntil
import com.norroro.money.ui.scratch.view.ScratchLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchGameTest {
    /**
     * The rules as loaded, copied before each test so restoreRules can put them back.
     */
    private val assetRules = ArrayList<ScratchRule>()

    @Before
    fun keepRules() {
        assetRules.addAll(RewardService.scratchRules)
    }

    @After
    fun restoreRules() = useRules(assetRules)

    private fun useRules(rules: List<ScratchRule>) {
        // Copied before clearing, so passing the live list itself does not leave it empty.
        val copy = ArrayList(rules)
        RewardService.scratchRules.clear()
        RewardService.scratchRules.addAll(copy)
    }

    private fun card(activity: MainActivity) = activity.findViewById<ScratchLayout>(R.id.scratchLayout)

    /** Drags a finger along the given rows of [view], left to right; returns whether the card took the touch. */
    private fun drag(view: View, vararg rows: Float): Boolean {
        val time = SystemClock.uptimeMillis()
        // Every event shares one timestamp and starts at x = 0 on the first row; only the result
        // of ACTION_DOWN is returned.
        val down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, rows[0], 0)
        val taken = view.dispatchTouchEvent(down)
        for (y in rows) {
            var x = 0f
            // Moves in 40 px steps across the full width of each row, e.g. a 200 px wide view gets
            // x = 0, 40, ..., 200.
            while (x <= view.width) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0))
                x += 40f
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, view.width.toFloat(), rows.last(), 0))
        return taken
    }

    /** The largest number of the card's six icons that show the same picture. */
    private fun sameIcons(activity: MainActivity): Int =
        listOf(R.id.iv_slot_1, R.id.iv_slot_2, R.id.iv_slot_3, R.id.iv_slot_4, R.id.iv_slot_5, R.id.iv_slot_6)
            .map { activity.findViewById<ImageView>(it).drawable.constantState }
            .groupingBy { it }.eachCount().values.maxOrNull()!!

    /**
     * Four rows 80 px apart, from y = 40 to 280.
     */
    private fun scratchAll(view: View) = drag(view, 40f, 120f, 200f, 280f)

    @Test
    fun scratchingWinningThenLosingCardsPaysAndCountsTheTask() {
        // With rate 2 over the roll range 0 to 100, the card drawn as the tab opens wins 0.5. The
        // rate-0 rule set next makes the following card a loss.
        useRules(listOf(ScratchRule(0.5f, 0, 100, 2f)))
        val activity = startOnTab(R.id.layout_scratch)
        useRules(listOf(ScratchRule(9f, 0, 100, 0f)))
        val first = card(activity)
        assertEquals(3, sameIcons(activity))
        val task = dailyProgress("task_id_daily_scratch")
        val shown = ShadowDialog.getShownDialogs().size
        val before = AssetService.userAsset.copy()

        assertTrue(scratchAll(first))
        // Fading starts once the card is finished; stepping one task at a time catches the card
        // mid-fade.
        stepUntil("the card fades") { first.alpha < 1f }
        // A drag on the finished card while it fades is not taken and opens nothing more.
        assertFalse(scratchAll(first))
        stepUntil("reward dialog") { shownRewardDialog() != null }
        val win = shownRewardDialog()!!
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        // Token rewards are the rule's amount times tokenRate; cash rewards are the amount itself,
        // so 0.5 cash or 0.5 × tokenRate tokens.
        val rate = if (win.reward.type == Reward.Type.TOKEN) AssetService.appAsset.tokenRate else 1f
        assertEquals(0.5f * rate, win.reward.count, 0.0001f)
        confirm(win)
        assertEquals(balance(win.reward.type, before) + win.reward.count, balance(win.reward.type), 0.0001f)
        // The task count may change after the dialog closes, so the test waits for it.
        waitUntil("scratch task +1") { dailyProgress("task_id_daily_scratch") == task + 1 }

        // The next card is ready: a losing one pays the reward RewardService draws for SCRATCH.
        val second = card(activity)
        assertNotSame(first, second)
        assertTrue(sameIcons(activity) < 3)
        val paid = AssetService.userAsset.copy()
        assertTrue(scratchAll(second))
        stepUntil("second reward dialog") { shownRewardDialog() != null }
        val loss = shownRewardDialog()!!
        assertEquals(Reward.Source.SCRATCH, loss.reward.source)
        assertTrue(loss.reward.count > 0f && loss.reward.isObtained)
        // Neither 9 nor 9 × tokenRate, so the losing rule's amount is not what gets paid.
        assertTrue(loss.reward.count != 9f && loss.reward.count != 9f * AssetService.appAsset.tokenRate)
        confirm(loss)
        assertEquals(balance(loss.reward.type, paid) + loss.reward.count, balance(loss.reward.type), 0.0001f)
        waitUntil("scratch task +2") { dailyProgress("task_id_daily_scratch") == task + 2 }
    }

    @Test
    fun aShortDragClearsPartOfTheCoverWithoutFinishingIt() {
        val activity = startOnTab(R.id.layout_scratch)
        val layout = card(activity)
        val controller = layout.scratchController!!
        assertTrue(drag(layout, 40f))
        stepUntil("progress is sampled") { controller.progress > 0f }
        // A 0 pixel (fully transparent) in the mask marks cleared cover. The dragged row at y = 40
        // is cleared in the middle, while the bottom edge still holds cover.
        val mask = controller.drawer.mMaskBitmap
        assertEquals(0, mask.getPixel(layout.width / 2, 40))
        assertTrue(mask.getPixel(layout.width / 2, layout.height - 5) != 0)
        // One row keeps the cleared share under completePercent, so scratching stays enabled, the
        // card does not fade and no dialog opens.
        assertTrue(controller.progress < controller.config.completePercent)
        assertTrue(controller.isScratchEnabled)
        assertEquals(1f, layout.alpha)
        assertNull(shownRewardDialog())

        // Past the threshold the same card finishes.
        drag(layout, 120f, 200f, 280f)
        stepUntil("the card finishes and its reward opens") { shownRewardDialog() != null }
    }

    @Test
    fun rulesPickTheCardsRewardAndWinningIcons() {
        // Only the rule whose range holds the roll counts; its rate decides the win.
        useRules(listOf(ScratchRule(9f, 200, 300, 2f), ScratchRule(3f, 0, 100, 2f)))
        // Repeated because the roll and the reward type are random; every one of the 20 cards must
        // pass.
        repeat(20) {
            val card = ScratchDrawer.drawScratchResult()
            assertTrue(card.reward.isWin)
            val rate = if (card.reward.type == Reward.Type.TOKEN) AssetService.appAsset.tokenRate else 1f
            assertEquals(3f * rate, card.reward.count, 0.0001f)
            // A win puts the main item's icon on exactly three of the six slots; a loss shows it
            // once or twice.
            assertEquals(3, card.items.count { it.iconRes == card.mainItem.iconRes })
            assertEquals(6, card.items.size)
        }
        useRules(listOf(ScratchRule(3f, 0, 100, 0f)))
        repeat(20) {
            val card = ScratchDrawer.drawScratchResult()
            assertFalse(card.reward.isWin)
            assertTrue(card.items.count { it.iconRes == card.mainItem.iconRes } in 1..2)
        }
        // No rule holds the roll: the default rule, which never wins.
        useRules(emptyList())
        repeat(10) { assertFalse(ScratchDrawer.drawScratchResult().reward.isWin) }
    }
}
