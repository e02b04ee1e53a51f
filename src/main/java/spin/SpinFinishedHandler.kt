package spin

import app.ads.AdManager
import app.events.TaskIncreaseEvent
import org.greenrobot.eventbus.EventBus

object SpinFinishedHandler : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // An unsuccessful reward advances no tasks and logs nothing.
        if (success) {
            // Post event to increase progress task
            EventBus.getDefault().post(TaskIncreaseEvent("task_id_daily_wheel", 0, 2))
            EventBus.getDefault().post(TaskIncreaseEvent("task_id_bonus_wheel", 0, 2))

            // Log spin finished
            AdManager.instance.logEvent("spin_finished")
        }
    }
}
