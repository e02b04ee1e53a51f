/*
 * Receives the result from the RewardReceivedView that RewardDialog builds. It clears the right
 * frame. It then either shows a RewardView in the left frame that counts originMoney up by
 * changedMoney, or closes the dialog when action is false.
 */
package app.reward

import android.view.View

class AnimatedRewardAction(private val dialog: RewardDialog) :
    (RewardReceivedView, Boolean, Float, Float) -> Unit {
    override fun invoke(
        view: RewardReceivedView,
        action: Boolean,
        originMoney: Float,
        changedMoney: Float
    ) {
        dialog.binding.rightFrame.visibility = View.GONE
        dialog.binding.rightFrame.removeAllViews()
        if (action) {
            dialog.binding.leftFrame.visibility = View.VISIBLE
            // The RewardView's RewardViewDismissAction later empties the left frame and closes the
            // dialog once the count-up is done.
            val view = RewardView(
                context = dialog.context,
                type = dialog.reward.type,
                originValue = originMoney,
                changeValue = changedMoney,
                onDismiss = RewardViewDismissAction(dialog)
            )
            dialog.binding.leftFrame.addView(view)
        } else {
            dialog.dismissIfAttached()
        }
    }
}
