/*
 * Updates both welcome-reward preferences before passing isWin to onResult, so the receiver
 * already sees the new time and count.
 */
package callback

import android.app.Activity
import app.reward.WelcomeRewardStore

/**
 * The welcome reward dialog's result: records that the welcome reward was shown today (and how
 * many times it was shown), so MainActivity shows it once a day, then hands the result on.
 */
class WelcomeRewardCallback(
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isWin: Boolean) {
        WelcomeRewardStore.PREF_LAST_SHOW_WELCOME_REWARD.value = System.currentTimeMillis()
        // Reads and then writes the count: a stored 2 becomes 3.
        WelcomeRewardStore.welcomeRewardTimesPref.value = WelcomeRewardStore.welcomeRewardTimesPref.value + 1
        onResult(isWin)
    }
}
