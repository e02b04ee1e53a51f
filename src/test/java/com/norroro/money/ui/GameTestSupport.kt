/*
 * Helpers the game tests share, all driving Robolectric's paused main looper from the test thread.
 * idle and waitUntil advance app time in blocks. stepUntil advances one task at a time and also
 * waits for the coroutine workers to go quiet. startOnTab and confirm build on these to reach a
 * tab and collect a reward. The other members read or set the stored asset and daily task
 * progress.
 */
package com.norroro.money.ui

import android.app.Dialog
import android.os.Looper
import android.view.View
import app.reward.AssetService
import app.reward.TaskService
import app.reward.RewardDialog
import com.belnotix.money.R
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.UserAsset
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the game tests: start the app, pass the welcome dialog, open a tab, wait, confirm. */
object GameTestSupport {

    /** Runs the main looper by [millis] of app time. */
    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Runs the main looper one task (or animation frame) at a time until [done] holds, to see a state in the
     * middle of an animation (idleFor plays animations to their end). Before each task the coroutine workers
     * finish what they run (the scratch card counts pixels there): on a phone that work ends long before the
     * animations it races with, while here app time runs faster than it.
     */
    fun stepUntil(message: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // Gives up after 3000 steps, and the assertion then reports [message] if [done] still
        // fails.
        repeat(3000) {
            if (done()) return
            waitForWorkers()
            // Duration.ZERO means no task is queued, so nothing runs; the short real sleep gives
            // background threads time to post one.
            if (looper.nextScheduledTaskTime != Duration.ZERO) looper.runOneTask() else Thread.sleep(2)
        }
        assertTrue(message, done())
    }

    private fun waitForWorkers() {
        // Dispatchers.Default threads in kotlinx.coroutines carry this name prefix. The set is
        // taken once per call, so a worker started during the wait is not watched.
        val workers = Thread.getAllStackTraces().keys.filter { it.name.startsWith("DefaultDispatcher-worker") }
        var quiet = 0
        var checks = 0
        // Ends after three checks in a row that find no worker RUNNABLE, or after 1000 checks of
        // about 1 ms each. A worker that stays busy therefore delays a step by about a second, not
        // forever.
        while (quiet < 3 && checks++ < 1000) {
            quiet = if (workers.none { it.state == Thread.State.RUNNABLE }) quiet + 1 else 0
            if (quiet < 3) Thread.sleep(1)
        }
    }

    /** Runs the main looper until [done] holds; work on background threads gets real time to finish. */
    fun waitUntil(message: String, done: () -> Boolean) {
        // 400 rounds of 20 ms app time and 5 ms real sleep: up to 8 s of app time and about 2 s of
        // real time before the assertion fails.
        repeat(400) {
            idle(20)
            if (done()) return
            Thread.sleep(5)
        }
        assertTrue(message, done())
    }

    /** Starts MainActivity, confirms the welcome reward and taps the bottom navigation item [tabId]. */
    fun startOnTab(tabId: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances seven seconds of app time before looking for a dialog; if none is showing,
        // nothing is confirmed.
        idle(7000)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { confirm(it) }
        activity.findViewById<View>(tabId).performClick()
        idle(1000)
        return activity
    }

    /** The reward dialog on screen, if one is showing. */
    fun shownRewardDialog(): RewardDialog? =
        (ShadowDialog.getLatestDialog() as? RewardDialog)?.takeIf { it.isShowing }

    /**
     * Collects the reward: presses the dialog's close control once its countdown allows it (the confirm control
     * offers doubling first for small rewards) and lets the dialog close.
     */
    fun confirm(dialog: Dialog) {
        val button = dialog.findViewById<View>(R.id.view_close)!!
        waitUntil("confirm is enabled") { button.isEnabled }
        button.performClick()
        waitUntil("dialog closes") { !dialog.isShowing }
    }

    /** Puts the user's cash past the limit (maxCash less a stored random value of at most -1), so no reward is valid. */
    fun reachCashLimit(): UserAsset =
        UserAsset(0f, AssetService.appAsset.maxCash + 1f).also { AssetService.userAssetPref.value = it }

    /**
     * Any type other than CASH reads tokens. The default is the current stored asset, so passing a
     * copy taken earlier gives the balance as it was then.
     */
    fun balance(type: Reward.Type, asset: UserAsset = AssetService.userAsset): Float =
        if (type == Reward.Type.CASH) asset.cash else asset.token

    /**
     * first throws NoSuchElementException when no daily task has this id.
     */
    fun dailyProgress(taskId: String): Int = TaskService.dailyTasks.first { it.taskId == taskId }.progress
}
