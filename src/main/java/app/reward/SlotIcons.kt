/*
 * Lists the six drawable ids that drawScratchResult lays out on a scratch card.
 */
package app.reward

import com.norroro.money.R

object SlotIcons {
    val slotIconIds = listOf(
        R.drawable.goods1,
        R.drawable.goods2, R.drawable.goods3, R.drawable.goods4,
        R.drawable.goods5, R.drawable.goods6
    )
}
