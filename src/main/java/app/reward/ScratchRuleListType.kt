/*
 * Captures the generic List<ScratchRule> type so Gson can deserialise the rule list.
 */
package app.reward

import com.norroro.money.data.model.ScratchRule
import com.google.gson.reflect.TypeToken

class ScratchRuleListType : TypeToken<List<ScratchRule>>()
