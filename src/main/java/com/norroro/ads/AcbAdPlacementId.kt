/*
 * One ad unit ID within a placement, with its priority and CPM values.
 */
package com.norroro.ads

import androidx.annotation.Keep

@Keep
data class AcbAdPlacementId(
    val name: String,
    val placement: String,
    val id: String,
    val type: String,
    val priority: Int,
    val cpm: Double
)
