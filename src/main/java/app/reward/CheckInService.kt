/*
 * Returns today's check-in as the highest-index stored record, creating and saving empty check-in
 * data on first read.
 */
package app.reward

import app.prefs.Preference
import com.norroro.money.service.CheckInDailyData

object CheckInService {
    val checkInDataPref = Preference("default", "pref_check_in_data", CheckInData::class.java, null)

    val todayCheckIn: CheckInDailyData?
        get() {
            var checkInData = checkInDataPref.value
            if (checkInData == null) {
                checkInData = CheckInData()
                checkInDataPref.value = checkInData
            }
            // Sorts by index so lastOrNull yields the highest index, or null when empty. The
            // sorted list is not stored again here.
            if (checkInData!!.checkedData.size > 1) {
                checkInData.checkedData.sortWith(CheckInComparator<CheckInDailyData>())
            }
            return checkInData.checkedData.lastOrNull()

        }
}
