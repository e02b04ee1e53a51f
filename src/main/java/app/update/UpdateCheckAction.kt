/*
 * Acts as a callback for the update-check result. It opens the update activity only when an update
 * is needed, the registry shows no window, and the last recorded check fell on a different day.
 * Before opening, it stores the current time and resets the app state.
 */
package app.update

import android.content.Context
import android.content.Intent
import util.DateUtils
import app.registry.Registry
import com.norroro.app.libcommon.checkupdate.CheckForUpdateActivity
import app.locale.LocaleUtils
import state.AppState
import java.text.SimpleDateFormat
import java.util.Date

class UpdateCheckAction(
    private val context: Context
) : (Boolean) -> Unit {
    override fun invoke(needUpdate: Boolean) {
        if (!needUpdate) {
            return
        }
        val hasWindowShow = Registry.shownWindows.isNotEmpty()
        if (hasWindowShow) {
            return
        }
        val lastCheckTime = UpdatePrefs.lastCheckUpdateTime.value
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(lastCheckTime)
        val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
        // Compares the current time with the day of the last check
        if (!DateUtils.isSameDay(currentTimeMillis, format, format.format(date))) {
            // Saving the time before launching makes another call on the same day return without a
            // prompt.
            UpdatePrefs.lastCheckUpdateTime.value = System.currentTimeMillis()
            AppState.current = AppState()
            val intent = Intent(context, CheckForUpdateActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
