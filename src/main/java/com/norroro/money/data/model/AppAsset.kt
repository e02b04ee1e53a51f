/*
 * Holds app-wide limits: a cash ceiling, plus the divisor Reward uses to turn tokens into cash.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class AppAsset(val maxCash: Int, val tokenRate: Float) {
    companion object {
        @JvmField
        val defaultAsset = AppAsset(1000, 10000f)
    }
}
