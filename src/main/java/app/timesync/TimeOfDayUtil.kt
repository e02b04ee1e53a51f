/*
 * Converts an hour and minute on today's local date into epoch milliseconds.
 */
package app.timesync

import java.util.Calendar

object TimeOfDayUtil {

    fun timeOfDayMillis(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Zeroing first clears the seconds and milliseconds, which this set() overload leaves
        // untouched.
        calendar.timeInMillis = 0
        calendar.set(year, month, day, hour, minute)
        return calendar.timeInMillis
    }

}
