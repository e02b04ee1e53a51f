/*
 * Stores the current time in milliseconds as the last push-reward show for every result, whether
 * isWin is true or false.
 */
package callback

import android.app.Activity
import app.reward.WelcomeRewardStore
import com.norroro.money.data.model.Reward

/**
 * The push reward dialog's result: records when a push reward was last shown, which MainActivity
 * reads to give the larger amount only to the first push of a day.
 */
class PushRewardCallback(
    private val reward: Reward,
    private val activity: Activity
) : (Boolean) -> Unit {
    override fun invoke(isWin: Boolean) {
        WelcomeRewardStore.PREF_LAST_SHOW_PUSH_REWARD.value = System.currentTimeMillis()
    }
}
