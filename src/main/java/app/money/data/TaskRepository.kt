/*
 * Declares suspending storage calls for TaskRecord entries: lookup by id with a nullable result,
 * saving, and progress updates keyed by an Int type.
 */
package app.money.data

import com.norroro.money.data.model.TaskRecord

interface TaskRepository {
    suspend fun queryTask(taskId: String): TaskRecord?
    suspend fun saveTask(record: TaskRecord)
    suspend fun updateProgress(type: Int, progress: Long)
}
