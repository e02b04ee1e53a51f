/*
 * Keeps the reward rules and the app's and user's asset balances, and computes a randomised daily
 * reward value. Rules load once from a bundled JSON asset, with a built-in default as fallback.
 * Both assets live in preferences and are seeded with defaults on first read. getDailyRewardValue
 * combines these with RewardService's persisted award counter.
 */
package app.reward

import android.text.TextUtils
import app.core.CoreApplication
import app.prefs.Preference
import app.timesync.TagLogBuffer
import com.google.gson.Gson
import com.norroro.money.data.model.AppAsset
import com.norroro.money.data.model.AssetRule
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.RewardValue
import com.norroro.money.data.model.UserAsset

object AssetService {
    private val assetLog = TagLogBuffer()

    /**
     * A missing or unreadable file leaves the JSON empty and selects AssetRule.default_; a Gson
     * parse error propagates out of the initializer.
     */
    val assetRule: AssetRule by  lazy{
        var assetJson = ""
        try {
            val ins = CoreApplication.getAppContext().assets.open("game/asset.json")
            assetJson = String(ins.use { it.readBytes() }, Charsets.UTF_8)
        } catch (e: Exception) {
        }
        if (TextUtils.isEmpty(assetJson)) {
            AssetRule.default_
        } else {
            Gson().fromJson(assetJson, AssetRule::class.java)

        }
    }

    @get:JvmName("appAssetValue")
    val appAsset :AppAsset
        get() {
            // Seeds and stores the default on first read, so every later read returns the stored
            // object.
            if (appAssetPref.value == null) {
                appAssetPref.value = AppAsset.defaultAsset
            }
            return appAssetPref.value!!
        }

    @get:JvmName("userAssetValue")
    val userAsset :UserAsset
        get() {
            if (userAssetPref.value == null) {
                userAssetPref.value = UserAsset.defaultAsset
            }
            return userAssetPref.value!!
        }

    // The same assets for the callers that name the getters (Kotlin and Java).
    fun getAppAsset(): AppAsset = appAsset

    fun getUserAsset(): UserAsset = userAsset

    private val appAssetPref = Preference("default", "pref_app_asset", AppAsset::class.java, null)

    val randomCashValuePref = Preference("pref_random_cash_value", -1)

    val userAssetPref = Preference("default", "pref_user_asset", UserAsset::class.java, null)

    init {
        assetLog.addMessages("AssetService")
        // Pick a random cash value once, when none is stored yet
        if (randomCashValuePref.value <= 0) {
            randomCashValuePref.value = (1..20).random()
        }
    }

    fun getDailyRewardValue(type: Reward.Type): RewardValue {
        val awardTimes :Int = RewardService.generateAwardTimesPref.value
        assetLog.log("getDailyRewardValue, rewardTimes = $awardTimes")
        // Integer division groups awards into days; with reward_time 10, an award count of 25
        // gives dayIndex 2.
        val dayIndex = awardTimes / assetRule.reward_time
        val activityData = assetRule.rule_list
                .firstOrNull { it.dayIndex == dayIndex }
        val daily = if (activityData != null) {
            val maxAsset = appAsset.maxCash
            // Spreads rate times maxCash over reward_time awards; rate 2, maxCash 100 and
            // reward_time 10 give 20 cash.
            val count = activityData.rate * maxAsset / assetRule.reward_time
            RewardValue(Reward.Type.CASH, count)
        } else {
            // With no rule for the day, tokens shrink as remaining cash falls relative to maxCash.
            // For example, maxCash 1000 and availableCash 5 give a ratio of 0.005, which yields
            // 10.
            val userRemainingAsset = userAsset.availableCash
            val maxAsset = appAsset.maxCash.toFloat()
            if (userRemainingAsset / maxAsset > 0.01f) {
                RewardValue(Reward.Type.TOKEN, 20f)
            } else if (userRemainingAsset / maxAsset > 0.001f) {
                RewardValue(Reward.Type.TOKEN, 10f)
            } else {
                RewardValue(Reward.Type.TOKEN, 1f)
            }
        }
        // Converts through tokenRate: cash is tokens divided by it, tokens are cash times it. For
        // example, 20 tokens at rate 100 become 0.2 cash.
        val typedDaily = if (daily.type != type) {
            val asset = appAsset
            val value = if (type == Reward.Type.CASH) {
                (daily.value / asset.tokenRate)
            } else {
                (daily.value * asset.tokenRate)
            }
            RewardValue(type, value)
        } else {
            daily
        }
        // Random value between half and one and a half times the base value
        return RewardValue(typedDaily.type, (typedDaily.value / 2 + (typedDaily.value) * Math.random()).toFloat())
    }


}
