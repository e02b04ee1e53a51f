/*
 * Top-level ad config response holding the placement list and the interval read from
 * request_interval_time.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdConfigResult(
    @SerializedName("placements") val placements: List<AdPlacementResult>,
    @SerializedName("request_interval_time") val requestIntervalTime: Int
)
