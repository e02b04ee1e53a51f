/*
 * Schedules one local push notification per call. It picks a random title and body from
 * PushContentCatalog and chooses a trigger time at the given hour with a random minute. It
 * serializes a PushItem to JSON inside a broadcast Intent aimed at NotificationReceiver and sets
 * an exact RTC_WAKEUP alarm for it. Separately, the object subscribes itself to EventBus when
 * first accessed and, on each UserAssetEvent, posts PushActivityRunnable to the main thread.
 */
package app.notify

import ads.registerSafely
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.core.CoreApplication
import app.event.UserAssetEvent
import app.receiver.NotificationReceiver
import com.google.gson.Gson
import com.norroro.money.notification.PushItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object PushScheduler {
    /**
     * Runs on first access of PushScheduler, so UserAssetEvent is not delivered here before
     * something touches the object.
     */
    init {
        org.greenrobot.eventbus.EventBus.getDefault().registerSafely(PushScheduler)
    }

    fun schedulePush(pushId: String, hour: Int, isNew: Boolean) {
        val context = CoreApplication.appContext
        val pushContentCatalog = PushContentCatalog.pushContents
        // random() throws on an empty list; the catalog always holds nine entries.
        val pushContent = pushContentCatalog.random()

        val calendar = Calendar.getInstance().apply {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DAY_OF_MONTH)
            // Resetting to the epoch first leaves seconds and milliseconds at zero, so only the
            // date, hour and minute set next count.
            timeInMillis = 0
            set(year, month, day, hour, (30 until 60).random() + 0)
        }
        var time = calendar.timeInMillis
        // If the slot has already passed today it moves one day ahead; for example, hour 9 called
        // at 10:15 gives a time between 9:30 and 9:59 tomorrow.
        if (System.currentTimeMillis() >= time) {
            time += 24 * 3600 * 1000L
        }

        val pushItem = PushItem(
            pushId,
            context.getString(pushContent.titleResId),
            pushContent.contentResId?.let { context.getString(it) } ?: "",
            time,
            isNew
        )

        // Returns without scheduling anything if the trigger time is earlier than now.
        if (pushItem.time < System.currentTimeMillis()) {
            return
        }
        val instance = CoreApplication.appContext
        val intent = Intent(instance, NotificationReceiver::class.java)
        intent.putExtra(
            "notification_key_content",
            Gson().toJson(pushItem)
        )
        // The request code comes from pushId, so scheduling the same pushId again targets the same
        // PendingIntent, and FLAG_UPDATE_CURRENT replaces its JSON extra.
        val requestId = pushItem.pushId.hashCode()
        val pushLastTime = PushPreferenceKeys.lastShowPushActivityKey
        // From Android 12 on, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added there.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                instance,
                requestId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            PendingIntent.getBroadcast(
                instance, requestId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
        StringBuilder().append("schedule PushContent, time = ").append(pushItem)
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        StringBuilder().append("schedule PushContent, time = ")
            .append(format.format(Date(pushItem.time)))
        val alarmManager = instance.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From Android 12 on, exact alarms are only set when the app may schedule them
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Without the exact-alarm permission on Android 12 and later, no alarm is set at all
            // and the push is silently skipped.
            val hasPermission = alarmManager.canScheduleExactAlarms()
            StringBuilder().append("setExactAlarm, hasPermission = ").append(hasPermission)
            if (hasPermission) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, pushItem.time, pendingIntent)
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, pushItem.time, pendingIntent)
        }
    }

    /**
     * EventBus calls this on the main thread for each UserAssetEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserAssetEvent(event: UserAssetEvent) {
        val handler = Handler(Looper.getMainLooper())
        // Every event queues another delayed run, so several events within two seconds lead to
        // several runs.
        handler.postDelayed(PushActivityRunnable, 2 * 1000L)
    }
}
