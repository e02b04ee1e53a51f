package app.reward

import app.prefs.Preference

object WelcomeRewardStore {
    /**
     * Each value reads as its default of 0 until something is stored.
     */
    val lastWelcomeRewardPref = Preference("pref_last_show_welcome_reward", 0L)

    val welcomeRewardTimesPref = Preference("pref_show_welcome_reward_times", 0)

    val lastPushRewardPref = Preference("pref_last_show_push_reward", 0L)
}
