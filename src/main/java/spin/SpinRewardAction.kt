/*
 * Callback run after a spin with the widget and its reward. It stops early if the widget's
 * activity cannot be found or is finishing, logs the finish, then shows a reward dialog for wins
 * or a toast otherwise.
 */
package spin

import ads.findActivity
import app.analytics.Analytics
import app.reward.RewardDialog
import app.toast.ToastHelper
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.spin.SpinWidget

class SpinRewardAction(
    private val widget: SpinWidget,
    private val reward: Reward
) : () -> Unit {
    override fun invoke() {
        // validate
        val activity = findActivity(widget.context)
        if (activity == null || activity.isFinishing) {
            return
        }

        // Log event
        Analytics.logEvent("spin_finish")
        if (reward.isWin) {
            // Handle reward
            RewardDialog.show(widget.context, reward, listener = SpinFinishedHandler)
        } else {
            // Show message
            ToastHelper.show(R.string.text_reward_not_win)
        }
    }
}
