package app.reward

import com.norroro.money.data.model.ScratchRule
import j8.a_2

/**
 * Its type is passed to Gson in RewardService so scratch.json is parsed as a list of ScratchRule.
 */
class ScratchRuleListType : a_2<List<ScratchRule>>()
