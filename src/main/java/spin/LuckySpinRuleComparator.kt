/*
 * Orders lucky spin rules ascending by their index, via compareValues.
 */
package spin

import com.norroro.money.ui.spin.LuckySpinRule

class LuckySpinRuleComparator<T : LuckySpinRule> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int = compareValues(lhs.index, rhs.index)
}
