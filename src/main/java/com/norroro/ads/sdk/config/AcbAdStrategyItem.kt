/*
 * Gson-mapped switch, rate and safe-session count for one ad strategy, with a default of off, 0
 * and 3.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep

@Keep
data class AcbAdStrategyItem(
    val switch: Boolean,           // 开关
    val rate: Float,                 // 频率
    val safeSession: Int           // 安全控制局次
) {
    companion object {
        val defaultStrategyItem = AcbAdStrategyItem(
            false,
            0f,
            3
        )
    }
}
