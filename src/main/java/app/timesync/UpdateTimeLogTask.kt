/*
 * Refreshes the network time offset, formats the corrected time and schedules the next update one
 * hour later.
 */
package app.timesync

import java.text.SimpleDateFormat
import java.util.Date

object UpdateTimeLogTask {

    suspend fun run() {
        NtpTimeSync.updateDiffTime()
        // If the sync fails, the previous stored offset still applies.
        val currentTime = System.currentTimeMillis() + NtpTimeSync.diffTime.value
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss SSS")
        "update time = " + dateFormat.format(Date(currentTime))

        NtpTimeSync.scheduleUpdate(1000 * 60 * 60L)
    }

}
