/*
 * Holds one timed progress entry with an obtained flag; it counts as enabled once taskTime is not
 * after the current time.
 */
package com.norroro.money.service

import androidx.annotation.Keep

@Keep
data class TodayProgressItem(
        val taskTime: Long,
        var isObtained: Boolean = false
) {
    val isEnable: Boolean
        get() = taskTime <= System.currentTimeMillis()
}
