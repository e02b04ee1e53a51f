/*
 * Gives access to the single MoneyDatabase instance and runs task record reads and writes in
 * coroutines launched on the app scope, so callers do not block.
 */
package app.reward

import app.core.CoreApplication
import app.debug.DebugLog
import com.norroro.money.data.local.MoneyDatabase
import com.norroro.money.data.model.TaskRecord
import kotlinx.coroutines.launch

object DataService {
    val database: MoneyDatabase by lazy {
        val context = CoreApplication.getAppContext()
        // Create the shared database instance only once
        if (MoneyDatabase.instance == null) {
            synchronized(MoneyDatabase::class.java) {
                if (MoneyDatabase.instance == null) {
                    MoneyDatabase.instance = MoneyDatabase.buildDatabase(context)
                }
            }
        }
        MoneyDatabase.instance!!
    }

    fun getTask(taskId :String, callback: (TaskRecord?) -> Unit) {
        DebugLog.appScope().launch {
            val taskRecord = database.taskRecordDao().queryTask(taskId)
            // Runs inside the launched coroutine after the query finishes, not on the caller's
            // thread.
            callback(taskRecord)
        }
    }

    fun insertTask(taskRecord: TaskRecord) {
        DebugLog.appScope().launch {
            database.taskRecordDao().saveTask(taskRecord)
        }
    }
}
