/*
 * Gson-mapped ad strategy for one app: five strategy items, a show interval and an optional list
 * of enabled source ids, plus a built-in default instance.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcbAdStrategy(
    @SerializedName("ad_associated") val adAssociated: AcbAdStrategyItem,
    @SerializedName("inst_for_reward") val instForReward: AcbAdStrategyItem,
    @SerializedName("inst_for_splash") val instForSplash: AcbAdStrategyItem,
    @SerializedName("reward_for_inst") val rewardForInst: AcbAdStrategyItem,
    @SerializedName("reward_show_directly") val rewardShowDirectly: AcbAdStrategyItem,
    @SerializedName("ad_show_interval_time") val adShowIntervalTime: Long,

    var enabledSource: List<Int>? = null
) {

    /**
     * Returns enabledSource when it is set, otherwise the shared default list [12].
     */
    fun enabledAdSource() = enabledSource ?: defaultEnabledSource

    companion object {
        /**
         * Used only to build defaultStrategy; nothing else in this class reads it.
         */
        private val defaultAdShowIntervalTime = 30000L
        private val defaultEnabledSource = listOf(12)

        /**
         * Each slot gets its own copy of defaultStrategyItem, so all five start with switch off,
         * rate 0 and safeSession 3.
         */
        val defaultStrategy = AcbAdStrategy(
            AcbAdStrategyItem.defaultStrategyItem.copy(),
            AcbAdStrategyItem.defaultStrategyItem.copy(),
            AcbAdStrategyItem.defaultStrategyItem.copy(),
            AcbAdStrategyItem.defaultStrategyItem.copy(),
            AcbAdStrategyItem.defaultStrategyItem.copy(),
            defaultAdShowIntervalTime,
            defaultEnabledSource
        )
    }
}
