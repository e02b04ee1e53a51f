/*
 * Kept config record for an ad placement, holding its pool size and candidate IDs.
 */
package com.norroro.ads

import androidx.annotation.Keep

@Keep
data class AcbAdPlacement(
    val name: String,
    val cachePoolSize: Int,
    val type: String,
    val associated: String?,
    val placementIds: List<AcbAdPlacementId>
)
