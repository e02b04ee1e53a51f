/*
 * Posts the shared supplement task to the main looper after a delay.
 */
package app.tasks

import android.os.Handler
import android.os.Looper
import app.timesync.TagLogBuffer

/**
 * Runs SupplementTask.supplementTask, which tops up every loader and schedules itself again.
 */
class SupplementLoader {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        log.log("schedule, delay = $delayMillis")
        // Removing first keeps at most one run pending. For example, schedule(1000) followed by
        // schedule(5000) leaves only the 5000 ms post.
        handler.removeCallbacks(SupplementTask.supplementTask)
        handler.postDelayed(SupplementTask.supplementTask, delayMillis)
    }

    companion object {
        @JvmField
        val instance = SupplementLoader()

        @JvmField
        val log = TagLogBuffer("LiteAdsTAG").apply { addMessages("SupplementLoader") }
    }
}
