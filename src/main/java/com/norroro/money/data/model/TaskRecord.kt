/*
 * Holds one task's target count, plus mutable progress, a received flag and a timestamp that
 * defaults to creation time.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class TaskRecord(
    val taskId: String,
    val type: Int,
    val taskCount: Int,
    var taskProgress: Int = 0,
    var isReceived: Boolean = false,
    var onlineTime: Long = System.currentTimeMillis()
) {
    companion object
}
