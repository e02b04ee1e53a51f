/*
 * Callback run with a success flag. On success it draws a scratch result, shows it on the widget
 * and posts two task-progress events. It then either offers a rating dialog or logs an analytics
 * event, depending on the reward's cash value.
 */
package app.scratch

import app.reward.ScratchDrawer
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.scratch.ScratchWidget
import app.money.dialog.RatingDialog
import org.greenrobot.eventbus.EventBus
import app.event.TaskIncreaseEvent
import app.analytics.Analytics

class ScratchRewardCallback(val widget: ScratchWidget,
                            val reward: Reward) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        // A false flag does nothing: no result, no events and no logging.
        if (isSuccess) {
            ScratchDrawer.drawScratchResult().also { scratchData ->
                widget.showResult(scratchData)

                // send task progress events
                EventBus.getDefault().post(TaskIncreaseEvent("task_id_daily_scratch"))
                EventBus.getDefault().post(TaskIncreaseEvent("task_id_bonus_scratch"))

                // The threshold is inclusive: a cash value of exactly 1.0 offers the rating
                // dialog, while 0.99 logs scratch_opened instead.
                if (reward.cashValue() >= 1.0f) {
                    RatingDialog.showIfEligible(widget.context)
                } else {
                    Analytics.logEvent("scratch_opened")
                }
            }
        }
    }
}
