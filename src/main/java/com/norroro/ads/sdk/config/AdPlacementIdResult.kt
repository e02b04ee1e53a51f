/*
 * One ad unit id within a placement, with its priority and cpm.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep

@Keep
class AdPlacementIdResult(
    val name: String,
    val id: String,
    val priority: Int,
    val cpm: Double
)
