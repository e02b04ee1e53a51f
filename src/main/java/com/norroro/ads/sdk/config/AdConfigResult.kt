package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import e8.c_2

/**
 * requestIntervalTime is an Int here, while AcbAdStrategy holds its interval as a Long.
 */
@Keep
data class AdConfigResult(
    @c_2("placements") val placements: List<AdPlacementResult>,
    @c_2("request_interval_time") val requestIntervalTime: Int
)
