/*
 * Turns a broadcast that carries a serialized push into a high-priority notification. It returns
 * quietly when the extra is missing, the JSON decodes to null or no main activity class is known.
 * The same id keys both the PendingIntent and the notification. So a later push with the same
 * pushId replaces both the earlier notification and its tap target.
 */
package app.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.belnotix.money.R
import com.google.gson.Gson
import com.norroro.money.notification.PushItem
import router.ActivityRouter

/**
 * Fired by the alarms PushScheduler sets: posts the push (its JSON in "notification_key_content")
 * as a notification on channel_money_msg, id pushId.hashCode(). Tapping it opens the main screen
 * with the same extra, which hands out the push reward.
 */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val content = intent.getStringExtra("notification_key_content") ?: return
        val item = Gson().fromJson(content, PushItem::class.java) ?: return
        val mainClass = ActivityRouter.mainActivityClass ?: return
        val id = item.pushId.hashCode()

        val openIntent = Intent(context, mainClass)
        // The received JSON is passed on unchanged instead of being serialized again.
        openIntent.putExtra("notification_key_content", content)
        // SINGLE_TOP hands the intent to a main activity already on top instead of stacking a new
        // copy.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // FLAG_IMMUTABLE is available only from API 23 (M), so older versions use
        // FLAG_UPDATE_CURRENT alone, which replaces the extras of an existing intent with the same
        // id.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val contentIntent = PendingIntent.getActivity(context, id, openIntent, flags)

        // Auto-cancel removes the notification when it is tapped, and an ongoing item cannot be
        // swiped away.
        val notification = NotificationCompat.Builder(context, "channel_money_msg")
            .setSmallIcon(R.drawable.ic_push_small)
            .setContentTitle(item.title)
            .setContentText(item.content)
            .setContentIntent(contentIntent)
            .setOngoing(item.ongoing)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
