package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import e8.c_2

/**
 * Plain class, so equality is by identity; associated may be null.
 */
@Keep
class AdPlacementResult(
    val name: String,
    @c_2("cache_pool_size") val cachePoolSize: Int,
    val type: String,
    val associated: String?,
    @c_2("placement_ids") val placementIds: List<AdPlacementIdResult>
)
