/*
 * On a true result, obtains a reward from the video-reward source and shows it in a dialog using
 * the widget's context; a false result is ignored.
 */
package app.reward

import com.norroro.money.data.model.Reward
import com.norroro.money.ui.bubble.RewardBubbleWidget

internal class VideoRewardClickAction(private val widget: RewardBubbleWidget) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            val reward = RewardService.obtainReward(Reward.Source.VIDEO_REWARD)
            RewardDialog.show(widget.context, reward)
        }
    }
}
