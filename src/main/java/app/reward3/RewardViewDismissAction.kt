package app.reward3

import android.view.View

class RewardViewDismissAction(private val dialog: RewardDialog) : (RewardView) -> Unit {
    override fun invoke(widget: RewardView) {
        // Empties the right frame, then dismisses if the activity survives.
        dialog.binding.rightFrame.visibility = View.GONE
        dialog.binding.rightFrame.removeAllViews()
        dialog.dismissIfAttached()
    }
}
