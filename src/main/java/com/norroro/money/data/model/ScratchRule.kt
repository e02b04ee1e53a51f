/*
 * A scratch rule: a reward amount and rate for a range of winning-reward counts.
 */
package com.norroro.money.data.model

import androidx.annotation.Keep

@Keep
data class ScratchRule(
        val reward: Float, val start_index: Int, val end_index: Int, val rate: Float
) {
    /**
     * Both bounds count, so the default rule matches 10 through 29 but not 30.
     */
    fun isInRule(win_reward_num: Int): Boolean {
        return start_index <= win_reward_num && win_reward_num <= end_index
    }

    companion object {
        @JvmField
        val defaultRule = ScratchRule(50f, 10, 29, 0f)
    }
}
