/*
 * Fixed list of the six slot wheels, each pairing a name with its drawable, in order from wheel 1
 * to wheel 6.
 */
package slot

import com.norroro.money.R
import wheel.SlotWheel

object SlotWheels {
    @JvmField
    val wheels = listOf(
        SlotWheel("slot_wheel1", R.drawable.slot_wheel1),
        SlotWheel("slot_wheel2", R.drawable.slot_wheel2),
        SlotWheel("slot_wheel3", R.drawable.slot_wheel3),
        SlotWheel("slot_wheel4", R.drawable.slot_wheel4),
        SlotWheel("slot_wheel5", R.drawable.slot_wheel5),
        SlotWheel("slot_wheel6", R.drawable.slot_wheel6)
    )
}
