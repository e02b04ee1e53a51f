/*
 * Checks the rewards that MainActivity hands out at launch. The daily welcome reward is worth 5%
 * of maxCash and is paid once a day. The first push reward is worth 0.1% of maxCash when the
 * activity starts with a notification extra. Both tests read the RewardDialog that Robolectric
 * showed last and compare its count and the two-decimal US-formatted amount at the end of its
 * text. The welcome test also checks the balance and the slot page's cash header.
 */
package com.belnotix.money.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.reward.AssetService
import app.reward.RewardDialog
import com.belnotix.money.R
import com.google.gson.Gson
import com.norroro.money.data.model.Reward
import com.norroro.money.notification.PushItem
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LaunchRewardTest {
    /**
     * EventBus is one object for the whole test JVM. A MAIN-thread post from a background thread
     * left queued when an earlier test ended was dropped with that test's main looper, and its
     * poster then waits for it forever; one message to the poster lets it run and re-arm.
     */
    @Before
    fun rearmEventBusMainPoster() {
        val bus = EventBus.getDefault()
        // The field is read by reflection because EventBus does not expose its main-thread poster.
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }
        (poster.get(bus) as Handler).sendEmptyMessage(0)
        // Idling delivers the message, so the poster is running again before the test posts
        // anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstLaunchOfTheDayPaysTheWelcomeRewardOnce() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(7000)
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        // With maxCash 1000 this is 50 cash, shown as 50.00.
        val welcome = AssetService.getAppAsset().maxCash * 0.05f
        assertTrue(dialog.isShowing)
        assertEquals(Reward.Source.WELCOME, dialog.reward.source)
        assertEquals(welcome, dialog.reward.count, 0.001f)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_reward_content)!!.text.endsWith(cash(welcome)))

        val confirm = dialog.findViewById<View>(R.id.layout_confirm)!!
        // Confirm may not be enabled at once, so it is awaited before the click.
        waitUntil { confirm.isEnabled }
        confirm.performClick()
        waitUntil { !dialog.isShowing }
        // The welcome amount must be the whole cash balance, since the test starts with no cash.
        assertEquals(welcome, AssetService.getUserAsset().cash, 0.001f)
        val header = first.get().slotFragment!!.requireView().findViewById<ViewGroup>(R.id.cash_widget_container)
        // The header's text is gathered from all its TextViews, and the failure message lists
        // them.
        assertTrue(texts(header).toString(), texts(header).contains("$" + cash(welcome)))

        first.pause().stop().destroy()
        // A second launch on the same day must add no dialog and no cash.
        val shown = ShadowDialog.getShownDialogs().size
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(7000)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
        assertEquals(welcome, AssetService.getUserAsset().cash, 0.001f)
    }

    @Test
    fun startingWithAPushExtraShowsThePushReward() {
        // The push is passed as Gson JSON under the same extra key that the scheduled alarm's
        // intent carries.
        val push = Gson().toJson(PushItem("push_1", "title", "content", 0L))
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("notification_key_content", push)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle(7000)
        // The welcome dialog may show first, so the latest dialog is polled until it is the push
        // reward.
        waitUntil { (ShadowDialog.getLatestDialog() as RewardDialog).reward.source == Reward.Source.PUSH }
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        // With maxCash 1000 this is 1 cash, shown as 1.00.
        val firstPush = AssetService.getAppAsset().maxCash * 0.001f
        assertTrue(dialog.isShowing)
        assertEquals(Reward.Type.CASH, dialog.reward.type)
        assertEquals(firstPush, dialog.reward.count, 0.0001f)
        assertTrue(dialog.findViewById<TextView>(R.id.tv_reward_content)!!.text.endsWith(cash(firstPush)))
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the default locale is.
     */
    private fun cash(value: Float) = String.format(Locale.US, "%.2f", value)

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds; the app's background threads get real time to finish. */
    private fun waitUntil(done: () -> Boolean) {
        // Up to 200 steps of 50 ms looper time plus a 5 ms sleep, 10 seconds of looper time in
        // all. The final assert turns a timeout into a test failure.
        repeat(200) {
            idle(50)
            if (done()) return
            Thread.sleep(5)
        }
        assertTrue(done())
    }

    /**
     * Collects text depth-first over the view tree. Views that are neither TextView nor ViewGroup
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
