/*
 * Applies a check-in once the current time is known: it may reset a finished seven-day record,
 * refuses a second check-in on the same day, and otherwise appends a record, grants a reward and
 * shows the reward dialog. Failure shows a toast, and the loading view is removed either way.
 */
package app.money.checkin

import util.DateUtils
import app.locale.LocaleUtils
import app.reward.RewardDialog
import app.reward.RewardSource
import app.reward.CheckInData
import app.reward.CheckInService
import app.reward.RewardService
import app.toast.ToastHelper
import app.ui.loading.LoadingView
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.service.CheckInDailyData
import com.norroro.money.ui.checkin.CheckInWidget
import java.text.SimpleDateFormat
import java.util.Date

class CheckInResultHandler(private val widget: CheckInWidget) : (Boolean, Long) -> Unit{

    /**
     * When timeFetched is false, all record changes are skipped, the failure toast shows, and the loading
     * view is still removed.
     */
    override fun invoke(timeFetched: Boolean, currentTimeMillis: Long) {
        var success = timeFetched
        if (success) {
            // After the seventh check-in, a check-in on a later day starts a fresh record
            val lastData = CheckInService.todayCheckIn
            var restart = false
            if (lastData != null && lastData.index >= 6) {
                val checkedDate = lastData.checkedDate
                val date = Date(checkedDate)
                val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
                // Index 6 checked yesterday restarts; index 6 checked today keeps the record,
                // which then counts as checked today and fails.
                restart = !DateUtils.isSameDay(currentTimeMillis, format, format.format(date))
            }
            if (restart) {
                CheckInService.checkInDataPref.put(CheckInData())
            }
            // Read again instead of reusing lastData, since the reset above may have replaced the
            // stored record.
            val data = CheckInService.todayCheckIn
            var checkedToday = false
            if (data != null) {
                val checkedDate = data.checkedDate
                val date = Date(checkedDate)
                val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
                checkedToday = DateUtils.isSameDay(currentTimeMillis, format, format.format(date))
            }
            if (checkedToday) {
                success = false
            } else {
                // The first entry gets index 0, so index 6 marks the seventh; for example, index 2
                // becomes 3.
                val index = if (data != null) data.index + 1 else 0
                val newData = CheckInDailyData(index, true, currentTimeMillis)
                val pref = CheckInService.checkInDataPref
                val checkInData = pref.value
                checkInData!!.checkedData.add(newData)
                // The changed list is written back so the preference stores the new entry.
                pref.put(checkInData)
                success = true
            }
            if (success) {
                val reward = RewardService.obtainReward(Reward.Source.VIDEO_REWARD)
                RewardService.obtainRewardNow(reward)
                // Dismissing this dialog redraws the widget through CheckInDismissHandler.
                RewardDialog.show(
                        widget.context,
                        reward,
                        RewardSource.CHECK_IN,
                        onDismiss = CheckInDismissHandler(widget))
            }
        }

        if (!success) {
            ToastHelper.show(R.string.check_in_failed)
        }
        // Runs on every path, including after the reward dialog is shown.
        LoadingView.removeLoadingView(widget.context)
    }
}
