package app.color

import com.norroro.money.data.model.Reward

/**
 * One drawn scratch card: the marked icon, the six icons in card order and the card's reward.
 */
data class ScratchResult(
    val mainItem: ScratchItem,
    val items: List<ScratchItem>,
    val reward: Reward,
    var isScratched: Boolean = false
)
