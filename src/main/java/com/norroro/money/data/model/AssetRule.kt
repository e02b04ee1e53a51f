/*
 * Bundles reward_time with a list of per-day rate items, defaulting to a single day-0 entry.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class AssetRule(val reward_time: Int, val rule_list: List<AssetRuleItem>) {
    companion object {
        @JvmField
        val default_ = AssetRule(1000000, listOf(AssetRuleItem(0, 1f)))
    }
}
