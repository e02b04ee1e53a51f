/*
 * Holds the preference key for the last push activity time, defaulting to 0.
 */
package app.notify

import app.prefs.Preference

object PushPreferenceKeys {
    val lastShowPushActivityKey = Preference<Long>("pref_last_show_push_activity", 0L)
}
