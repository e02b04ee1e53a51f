/*
 * Stores the doubled reward on the view, then launches DoubleRewardCoroutine with a callback that
 * updates that view on success.
 */
package app.reward

import app.debug.DebugLog
import kotlinx.coroutines.launch

class DoubleRewardAction(private val view: RewardReceivedView) : () -> Unit {
    override fun invoke() {
        view.obtainedReward = view.reward.doubleReward()

        DebugLog.scope().launch(block = DoubleRewardCoroutine(DoubleRewardCallback(view), view.obtainedReward!!))
    }
}
