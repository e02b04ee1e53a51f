package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import e8.c_2

@Keep
data class AcbAdStrategy(
    @c_2("ad_associated") val adAssociated: AcbAdStrategyItem,
    @c_2("inst_for_reward") val instForReward: AcbAdStrategyItem,
    @c_2("inst_for_splash") val instForSplash: AcbAdStrategyItem,
    @c_2("reward_for_inst") val rewardForInst: AcbAdStrategyItem,
    @c_2("reward_show_directly") val rewardShowDirectly: AcbAdStrategyItem,
    @c_2("ad_show_interval_time") val adShowIntervalTime: Long,

    var enabledSource: List<Int>? = null
) {

    /**
     * Falls back only when enabledSource is null; an empty list is returned as is.
     */
    fun enabledAdSource() = enabledSource ?: defaultEnabledSource

    companion object {
        private val defaultAdShowIntervalTime = 30000L
        private val defaultEnabledSource = listOf(12)

        /**
         * Each item is its own copy of the default item, and the default enabled list is passed
         * in, so enabledAdSource() gives the same list either way.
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
