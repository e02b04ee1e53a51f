package app.reward2

import app.reward.RewardService
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.bubble.RewardBubbleWidget
import app.reward3.RewardDialog

internal class VideoRewardClickAction(private val widget: RewardBubbleWidget) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // A reward is obtained and shown only on success; failure does nothing.
        if (success) {
            val reward = RewardService.obtainReward(Reward.Source.VIDEO_REWARD)
            RewardDialog.show(widget.context, reward)
        }
    }
}
