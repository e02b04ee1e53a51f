/*
 * Creates rewards and credits them to the user's asset. Scratch rules load once from a bundled
 * JSON asset when the object first initialises. Each reward that passes the checks increments a
 * persisted award counter, which AssetService uses to pick the day's value. A credited reward then
 * saves the updated user asset and posts a UserAssetEvent.
 */
package app.reward

import android.text.TextUtils
import app.core.CoreApplication
import app.debug.DebugLog
import app.event.UserAssetEvent
import app.prefs.Preference
import app.timesync.TagLogBuffer
import com.google.gson.Gson
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.ScratchRule
import kotlinx.coroutines.launch

object RewardService {
    private val rewardLog = TagLogBuffer()
    @JvmField
    val log = rewardLog
    val generateAwardTimesPref = Preference("pref_generate_award_times", 0)

    val scratchRules = ArrayList<ScratchRule>()

    init {
        rewardLog.addMessages("RewardService")
        var scratchJson = ""
        try {
            val ins = CoreApplication.getAppContext().assets.open("game/scratch.json")
            scratchJson = String(ins.use { it.readBytes() }, Charsets.UTF_8)
        } catch (e: Exception) {
        }
        // An unreadable file leaves scratchRules empty; clearing first keeps a single copy of the
        // parsed rules.
        if (!TextUtils.isEmpty(scratchJson)) {
            val scratchRuleList = Gson().fromJson<List<ScratchRule>>(scratchJson, ScratchRuleListType().type)
            scratchRules.clear()
            scratchRules.addAll(scratchRuleList)
        }
    }

    fun createReward(source: Reward.Source, type: Reward.Type =Reward.Type.defaultType()
    ): Reward {
        // The value comes from the daily rule with random spread, so each call can give a
        // different amount.
        val rewardValue = AssetService.getDailyRewardValue(type)
        val reward = Reward(source, rewardValue.type, rewardValue.value, Reward.STATE_ASSIGNED, true)
        // An invalid reward is marked as not won, so obtainRewardNow returns false without
        // crediting it.
        if (!reward.isValid()) {
            reward.isWin = false
        }
        return reward
    }

    /**
     * Builds a reward of the daily value for source and credits it at once.
     */
    fun obtainReward(source: Reward.Source): Reward {
        val reward = createReward(source)
        obtainRewardNow(reward)
        return reward
    }

    /**
     * Returns true only when this call credits the reward to the user's asset; false for an
     * unsupported type, an already-obtained, not-won, empty or invalid reward.
     */
    fun obtainRewardNow(reward: Reward): Boolean {
        if (reward.type != Reward.Type.CASH &&
                reward.type != Reward.Type.TOKEN) {
            rewardLog.log("obtainReward --> not support, type = ${reward.type}")

            return false
        }
        if (reward.isObtained) {
            rewardLog.log("obtainReward --> $reward is obtained")

            return false
        }
        if (!reward.isWin) {
            rewardLog.log("obtainReward --> $reward is not win")

            return false
        }
        if (reward.count <= 0) {
            rewardLog.log("obtainReward --> $reward count is less than 0")

            return false
        }
        // The counter advances for any reward passing the checks above, before isValid is tested,
        // so an invalid reward still counts.
        val times :Int = generateAwardTimesPref.value
        generateAwardTimesPref.value = times +1
        val rewardTimes = generateAwardTimesPref.value
        rewardLog.log("obtainReward --> final award times\$$rewardTimes")
        // The stored UserAsset is changed in place, then written back so the preference keeps the
        // new balance.
        if (reward.isValid()) {
            reward.state = Reward.STATE_OBTAINED
            val userAsset = AssetService.userAsset
            if (reward.isToken) {
                val token = userAsset.token
                userAsset.token = token + reward.count
            } else {
                val cash = userAsset.cash
                userAsset.cash = cash + reward.count
            }
            AssetService.userAssetPref.value = userAsset
            org.greenrobot.eventbus.EventBus.getDefault().post(UserAssetEvent())
        }
        // The early return above ensured isObtained was false on entry, so true here reflects this
        // call's state change.
        return reward.isObtained
    }

    /**
     * Runs obtainRewardNow in the app scope and passes its result to the optional callback from
     * that coroutine.
     */
    fun obtainRewardAsync(callback: ((Boolean) -> Unit)?, reward: Reward) {
        DebugLog.appScope().launch {
            val result = obtainRewardNow(reward)
            callback?.invoke(result)
        }
    }
}
