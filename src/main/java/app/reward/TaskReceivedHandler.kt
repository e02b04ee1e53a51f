/*
 * Serves as a callback that copies the task's received flag onto a non-null record and saves it
 * through DataService.
 */
package app.reward

import task.TaskItem
import com.norroro.money.data.model.TaskRecord

class TaskReceivedHandler(private val task: TaskItem) : (TaskRecord?) -> Unit {

    override fun invoke(record: TaskRecord?) {
        if (null != record) {
            record.isReceived = task.received
            DataService.insertTask(record)
        }
    }
}
