/*
 * Completion callback for a slot reward. On success it posts progress for the daily and bonus slot
 * tasks. It then shows the rating dialog for rewards worth at least 1.0 in cash, or logs
 * "slot_finished" otherwise. On failure it does nothing.
 */
package slot

import com.norroro.money.data.model.Reward
import com.norroro.money.ui.slot.SlotWidget
import app.money.dialog.RatingDialog
import org.greenrobot.eventbus.EventBus
import app.event.TaskIncreaseEvent
import app.analytics.Analytics

class RewardCallback(
    private val reward: Reward, private val widget: SlotWidget
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            EventBus.getDefault()
                .post(TaskIncreaseEvent("task_id_daily_slot"))
            EventBus.getDefault()
                .post(TaskIncreaseEvent("task_id_bonus_slot"))
            // Example: a cash value of 0.5 only logs the event; 1.0 or more may show the rating
            // dialog instead.
            if (reward.cashValue() >= 1.0F) {
                RatingDialog.showIfEligible(widget.context)
            } else {
                Analytics.logEvent("slot_finished")
            }
        }
    }
}
