/*
 * Holds the last session display time preference and a shared activity reference.
 */
package app.session

import android.app.Activity
import app.prefs.Preference

object SessionStorage {
    val lastSessionDisplayTime = Preference("storage.LAST_SESSION_DISPLAY_TIME", 0L)
    var activity: Activity? = null
}
