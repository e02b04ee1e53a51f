/*
 * Holds token and cash balances; the derived values turn tokens into cash by dividing by
 * AssetService.appAsset.tokenRate, read again on every access.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep
import app.reward.AssetService

@Keep
data class UserAsset(
    var token: Float = 0F,
    var cash: Float = 0F
) {
    val availableCash: Float
        get() = AssetService.appAsset.maxCash - totalCash

    /**
     * For example, 500 tokens at rate 100 plus 2 cash gives 5 + 2 = 7.
     */
    val totalCash: Float
        get() = token / AssetService.appAsset.tokenRate + cash

    val exchangeCash: Float
        get() {
            return token / AssetService.appAsset.tokenRate
        }

    companion object {
        @JvmField
        val defaultAsset = UserAsset(0f, 0f)
    }
}
