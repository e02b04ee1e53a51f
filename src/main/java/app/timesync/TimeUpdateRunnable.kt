/*
 * Each run launches a new coroutine and returns at once, so the sync runs apart from whoever
 * posted this runnable.
 */
package app.timesync

import app.debug.DebugLog
import kotlinx.coroutines.launch

/**
 * Runs one time sync (UpdateTimeLogTask) in the app scope; the task schedules the next one.
 */
class TimeUpdateRunnable : Runnable {
    override fun run() {
        DebugLog.scope().launch {
            UpdateTimeLogTask.run()
        }
    }
}
