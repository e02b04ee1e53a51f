/*
 * Captures the generic List<LuckySpinRule> type so Gson can deserialize lists.
 */
package spin

import com.norroro.money.ui.spin.LuckySpinRule

class LuckySpinRuleListType : com.google.gson.reflect.TypeToken<List<LuckySpinRule>>()
