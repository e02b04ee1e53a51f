/*
 * Persisted preferences for when welcome and push rewards were last shown and how often the
 * welcome reward appeared.
 */
package app.reward

import app.prefs.Preference

object WelcomeRewardStore {
    val PREF_LAST_SHOW_WELCOME_REWARD = Preference("pref_last_show_welcome_reward", 0L)

    val welcomeRewardTimesPref = Preference("pref_show_welcome_reward_times", 0)

    val PREF_LAST_SHOW_PUSH_REWARD = Preference("pref_last_show_push_reward", 0L)
}
