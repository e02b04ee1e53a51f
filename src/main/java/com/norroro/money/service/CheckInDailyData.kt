/*
 * Holds one check-in day's record: its zero-based index, completion flag and completion timestamp.
 */
package com.norroro.money.service

import androidx.annotation.Keep

@Keep
data class CheckInDailyData(
        // 记录签到时第几天，从0开始
        var index: Int,
        // 记录是否签到完成
        var isChecked: Boolean,
        // 记录签到完成的时间
        var checkedDate: Long
)
