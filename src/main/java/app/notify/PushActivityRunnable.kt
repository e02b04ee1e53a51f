/*
 * Shows a randomly chosen catalogue push in PushActivity unless one was already shown today. The
 * last-shown time is formatted as a yyyy-MM-dd day and compared with now. A push item is then
 * built from the entry's title and optional content strings and serialized with Gson. It is passed
 * as an extra for PushActivity to read.
 */
package app.notify

import android.content.Intent
import util.DateUtils
import app.core.CoreApplication
import com.google.gson.Gson
import com.norroro.money.notification.PushActivity
import com.norroro.money.notification.PushItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opens the push page with a catalogue push, at most once a day (the day of
 * PushPreferenceKeys.lastShowPushActivityKey, which PushActivity stores when it shows).
 */
object PushActivityRunnable : Runnable {
    override fun run() {
        // Locale.US keeps the day string the same in every device language.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val lastShown = PushPreferenceKeys.lastShowPushActivityKey.get()
        if (DateUtils.isSameDay(System.currentTimeMillis(), format, format.format(Date(lastShown)))) {
            return
        }
        val context = CoreApplication.appContext
        // random() throws NoSuchElementException on an empty catalogue.
        val pushContent = PushContentCatalog.pushContents.random()
        val pushItem = PushItem(
            "push_activity",
            context.getString(pushContent.titleResId),
            pushContent.contentResId?.let { context.getString(it) } ?: "",
            System.currentTimeMillis()
        )
        val intent = Intent(context, PushActivity::class.java)
        intent.putExtra("notification_key_content", Gson().toJson(pushItem))
        // Started from the application context, so it needs a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
