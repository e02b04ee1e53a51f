/*
 * Pairs an icon resource with a winner flag that isUnlocked reads back, so changing isWinner also
 * changes isUnlocked.
 */
package app.color

/**
 * One icon on a scratch card. The winner icon (the card's marked one) is shown in colour, the
 * others greyed out.
 */
data class ScratchItem(val iconRes: Int, var isWinner: Boolean) {

    val isUnlocked: Boolean
        get() = isWinner
}
