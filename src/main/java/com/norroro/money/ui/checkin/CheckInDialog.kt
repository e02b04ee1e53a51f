/*
 * Not a view. obtain captures the card's index, the last checked index and the widget, and show
 * checks its guards before starting the check-in.
 */
package com.norroro.money.ui.checkin

import android.content.Context
import util.DateUtils
import app.debug.DebugLog
import app.locale.LocaleUtils
import app.money.checkin.CheckInResultHandler
import app.reward.CheckInService
import app.reward.CurrentTimeFetch
import app.ui.loading.LoadingView
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Check-in started from a day card of CheckInWidget: only today's card, and only when today has no
 * check-in yet. It covers the screen with the loading view, fetches the current time, and hands the
 * result to CheckInResultHandler, which records the day, pays the reward and removes the loading
 * view.
 */
class CheckInDialog private constructor(
    val currentIndex: Int,
    val lastCheckedIndex: Int,
    val widget: CheckInWidget
) {

    fun show(context: Context) {
        // Cards other than the one at lastCheckedIndex do nothing; tapping index 3 when
        // lastCheckedIndex is 2 returns at once.
        if (currentIndex != lastCheckedIndex) {
            return
        }
        val lastData = CheckInService.todayCheckIn
        if (lastData != null) {
            val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.getLocale())
            // The stored check-in date is formatted as yyyy-MM-dd in the app locale and compared
            // with now, so a check-in earlier the same calendar day stops the flow.
            if (DateUtils.isSameDay(System.currentTimeMillis(), format, format.format(Date(lastData.checkedDate)))) {
                return
            }
        }
        LoadingView.showLoadingView(context, null, 0)
        // The fetch runs in a coroutine, so show returns right away. The loading view stays until
        // the handler removes it.
        DebugLog.scope().launch {
            CurrentTimeFetch(System.currentTimeMillis(), CheckInResultHandler(widget)).fetch()
        }
    }

    companion object {
        @JvmStatic
        fun obtain(currentIndex: Int, lastCheckedIndex: Int, widget: CheckInWidget): CheckInDialog {
            return CheckInDialog(currentIndex, lastCheckedIndex, widget)
        }
    }
}
