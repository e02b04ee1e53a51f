/*
 * Describes one sector of the lucky spin wheel and maps the sector's reward type to the icon drawn
 * in it.
 */
package com.norroro.money.ui.spin

import androidx.annotation.Keep
import com.norroro.money.R
import com.norroro.money.data.model.Reward

@Keep
data class LuckySpinRule(
        val index: Int,
        val label: String,
        val award: Float,
        val type: String,
        val color: String,
        val startRange: Int,
        val endRange: Int
) {
    /**
     * Cash and token sectors with an award of zero or less use the shared money image. Phone
     * always uses its own icon. Any other type throws, so every rule must carry one of these three
     * labels.
     */
    val drawableResId: Int
        get() = when (type) {
            Reward.Type.CASH.label -> if (award > 0) Reward.Type.CASH.iconResId else R.drawable.money_452x452
            Reward.Type.TOKEN.label -> if (award > 0) Reward.Type.TOKEN.iconResId else R.drawable.money_452x452
            Reward.Type.PHONE.label -> Reward.Type.PHONE.iconResId
            else -> throw  IllegalArgumentException("Not Support Type in Spin: $type")
        }
}
