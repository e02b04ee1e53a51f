/*
 * Follows one scheduled push from alarm to opened activity. PushScheduler.schedulePush registers
 * an alarm and Robolectric fires it. The receiver then posts a notification, and the
 * notification's content intent starts MainActivity, which shows a PUSH reward dialog. The alarm
 * is found by the push key inside the notification_key_content extra of its pending intent. Stored
 * state decides which dialog MainActivity shows, so the last welcome reward time is set before the
 * activity is built.
 */
package app.notify

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.reward.WelcomeRewardStore
import app.reward.RewardDialog
import com.belnotix.money.ui.MainActivity
import com.norroro.money.data.model.Reward
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @Test
    fun eightOClockPushIsScheduledPostedAndOpensMainWithPushReward() {
        val app = RuntimeEnvironment.getApplication()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        PushScheduler.schedulePush("push_money_8", 8, true)
        // single fails when no alarm or more than one alarm carries this key, so scheduling must
        // register exactly one alarm for it.
        val alarm = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.getStringExtra("notification_key_content")!!.contains("push_money_8")
        }
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        // The trigger must fall at minute 30 or later of hour 8 and still lie in the future,
        // whatever the current time of day is.
        assertTrue(at.get(Calendar.MINUTE) >= 30 && alarm.triggerAtTime > System.currentTimeMillis())

        alarms.fireAlarm(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification("push_money_8".hashCode())
        assertEquals("channel_money_msg", notification.channelId)
        val titles = PushContentCatalog.pushContents.map { app.getString(it.titleResId) }
        // The title is any one of the catalog's titles, not a fixed one.
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE) in titles)

        // The welcome reward was shown today, so the main page hands out the push reward at once.
        WelcomeRewardStore.PREF_LAST_SHOW_WELCOME_REWARD.value = System.currentTimeMillis()
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, opened).setup()
        // Six seconds of looper time let delayed start-up work, such as the splash, run out before
        // the dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        assertEquals(Reward.Source.PUSH, dialog.reward.source)
    }
}
