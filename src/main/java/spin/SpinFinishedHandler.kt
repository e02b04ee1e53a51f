/*
 * Callback taking a success flag: only on success does it post progress events for two wheel tasks
 * on the default EventBus and log an analytics event.
 */
package spin

import app.analytics.Analytics
import app.event.TaskIncreaseEvent
import org.greenrobot.eventbus.EventBus

object SpinFinishedHandler : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Post event to increase progress task
            EventBus.getDefault().post(TaskIncreaseEvent("task_id_daily_wheel"))
            EventBus.getDefault().post(TaskIncreaseEvent("task_id_bonus_wheel"))

            // Log spin finished
            Analytics.logEvent("spin_finished")
        }
    }
}
