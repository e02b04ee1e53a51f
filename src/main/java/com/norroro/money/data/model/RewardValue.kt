/*
 * Plain pair of a Reward.Type and its float amount.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class RewardValue(val type: Reward.Type, val value: Float) {
    companion object
}
