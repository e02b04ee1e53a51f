package app.reward

import android.view.View

class RewardViewDismissAction(private val dialog: RewardDialog) : (RewardView) -> Unit {
    override fun invoke(widget: RewardView) {
        // Empties the left frame, where AnimatedRewardAction put the RewardView, then dismisses if
        // the activity survives.
        dialog.binding.leftFrame.visibility = View.GONE
        dialog.binding.leftFrame.removeAllViews()
        dialog.dismissIfAttached()
    }
}
