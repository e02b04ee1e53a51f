package startup

import app.reward.TaskService
import org.greenrobot.eventbus.EventBus
import event.TaskInitEvent

/**
 * TaskInitEvent is posted only after TaskService.init() returns.
 */
suspend fun initTask() {
    TaskService.init()
    EventBus.getDefault().post(TaskInitEvent())
}
