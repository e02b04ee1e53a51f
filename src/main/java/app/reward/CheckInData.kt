/*
 * Holds the list of daily check-in records that CheckInService stores as a preference.
 */
package app.reward

import com.norroro.money.service.CheckInDailyData

class CheckInData {
    val checkedData = ArrayList<CheckInDailyData>()

    override fun toString(): String {
        return StringBuilder("CheckInData(checkedData=").append(checkedData).append(')')
            .toString()
    }
}
