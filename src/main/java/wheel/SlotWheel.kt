package wheel

/**
 * One slot symbol: the label the wheels land on and its icon.
 */
class SlotWheel(@JvmField val label: String, @JvmField val iconRes: Int)
