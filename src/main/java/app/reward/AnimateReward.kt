/*
 * Ties reward crediting to the moment the reward dialog appears. The listener works only on a
 * RewardDialog, because the cast throws otherwise. The result goes through DebugLog.scope(), so
 * onResult runs on the main thread wherever the completion callback fires. A null onResult still
 * credits the reward.
 */
package app.reward

import android.content.DialogInterface
import app.debug.DebugLog
import kotlinx.coroutines.launch

/**
 * Credits the dialog's reward once it shows, then reports on the main thread whether the reward
 * is credited. A reward the caller already credited (RewardService.obtainReward) is not credited
 * again and counts as credited, so the result is the reward's obtained state.
 */
class AnimateReward(private val onResult: ((Boolean) -> Unit)?) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val reward = (dialog as RewardDialog).reward
        RewardService.obtainRewardAsync({
            DebugLog.scope().launch {
                onResult?.invoke(reward.isObtained)
            }
        }, reward)
    }
}
