/*
 * Wraps a list of PushItem entries under one data field.
 */
package com.norroro.money.notification

import androidx.annotation.Keep

@Keep
data class PushContentList(
    val data: List<PushItem>
)
