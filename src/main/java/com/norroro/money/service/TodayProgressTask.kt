/*
 * Groups the progress items that belong to one day's date value.
 */
package com.norroro.money.service

import androidx.annotation.Keep

@Keep
data class TodayProgressTask(
        val date: Long,
        val items: List<TodayProgressItem>
)
