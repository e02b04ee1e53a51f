package startup

import app.reward.TaskService
import eventbus.EventBus
import events.InitTaskEvent

/**
 * InitTaskEvent is posted only after TaskService.init() returns.
 */
suspend fun initTask() {
    TaskService.init()
    EventBus.getDefault().post(InitTaskEvent())
}
