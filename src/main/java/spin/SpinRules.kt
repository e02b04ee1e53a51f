/*
 * Holds spin rules, parsed from assets by SpinRulesLoader on first access.
 */
package spin

import com.norroro.money.ui.spin.LuckySpinRule

object SpinRules{
val rules: List<LuckySpinRule> by lazy(SpinRulesLoader)
}
