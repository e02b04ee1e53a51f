package util

import java.text.DateFormat
import java.util.Date

/**
 * Same-day check: true when the time now, formatted with format, gives dayString.
 */
object DateUtils {

    @JvmStatic
    fun isSameDay(now: Long, format: DateFormat, dayString: String): Boolean {
        return format.format(Date(now)) == dayString
    }
}
