/*
 * One named ad placement with its type, cache pool size, optional associated name and list of unit
 * ids.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AdPlacementResult(
    val name: String,
    @SerializedName("cache_pool_size") val cachePoolSize: Int,
    val type: String,
    val associated: String?,
    @SerializedName("placement_ids") val placementIds: List<AdPlacementIdResult>
)
