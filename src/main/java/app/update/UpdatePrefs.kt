/*
 * Holds the epoch-millisecond time of the last update prompt, defaulting to 0.
 */
package app.update

import app.prefs.Preference

object UpdatePrefs {
    val lastCheckUpdateTime = Preference("key_last_check_update_time", 0L)
}
