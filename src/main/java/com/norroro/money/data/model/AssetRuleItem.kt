/*
 * One dayIndex-to-rate entry of an AssetRule; the default is day 0 at rate 1.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class AssetRuleItem(val dayIndex: Int, val rate: Float) {
    companion object {

        val default_ = AssetRuleItem(0, 1f)
    }
}
