/*
 * Orders daily check-in records by ascending index using compareValues.
 */
package app.reward

import com.norroro.money.service.CheckInDailyData

class CheckInComparator<T> : Comparator<CheckInDailyData> {
    override fun compare(o1: CheckInDailyData, o2: CheckInDailyData): Int {
        return compareValues(o1.index, o2.index)
    }
}
