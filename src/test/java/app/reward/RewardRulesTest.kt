/*
 * Checks reward rules in AssetService and RewardService, with the needed preferences set directly
 * before each case. Validity compares a reward with the room left under the cash cap after the
 * random cash value is reserved. Obtaining credits a won reward once and marks it obtained. The
 * daily value comes from a per-day rule, chosen by the number of rewards generated so far.
 */
package app.reward

import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.UserAsset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RewardRulesTest {

    /**
     * Builds TASK rewards that differ only in type, amount and win flag.
     */
    private fun reward(type: Reward.Type, count: Float, isWin: Boolean = true) =
        Reward(Reward.Source.TASK, type, count, 1, isWin)

    @Test
    fun rewardIsValidOnlyBelowTheCapLessTheRandomCashValue() {
        AssetService.randomCashValuePref.value = 10
        AssetService.userAssetPref.value = UserAsset(0f, 980f)
        // maxCash 1000 - 10 leaves 10 cash of room; tokens count at tokenRate 10000.
        assertTrue(reward(Reward.Type.CASH, 9.5f).isValid())
        assertFalse(reward(Reward.Type.CASH, 10f).isValid())
        // 95000 tokens / 10000 = 9.5 cash, the same room as above. 100000 tokens is 10 cash and
        // fails.
        assertTrue(reward(Reward.Type.TOKEN, 95000f).isValid())
        assertFalse(reward(Reward.Type.TOKEN, 100000f).isValid())
    }

    @Test
    fun obtainingCreditsAWonRewardOnceAndNothingElse() {
        AssetService.randomCashValuePref.value = 10
        val token = reward(Reward.Type.TOKEN, 500f)
        assertTrue(RewardService.obtainRewardNow(token))
        // The same reward object is already obtained, so it pays nothing a second time. A lost
        // reward is never credited.
        assertFalse(RewardService.obtainRewardNow(token))
        assertFalse(RewardService.obtainRewardNow(reward(Reward.Type.CASH, 3f, isWin = false)))
        // Only the 500 tokens from the first call were credited.
        assertEquals(UserAsset(500f, 0f), AssetService.getUserAsset())

        val built = RewardService.obtainReward(Reward.Source.SCRATCH)
        assertTrue(built.isObtained)
        val asset = AssetService.getUserAsset()
        // A built reward may be cash or tokens, so the check follows its type. Cash started at 0,
        // and tokens at the 500 credited above.
        if (built.isCash) assertEquals(built.count, asset.cash, 0.0001f)
        else assertEquals(500f + built.count, asset.token, 0.01f)

        // At the cap a built reward is not won and credits nothing.
        AssetService.userAssetPref.value = UserAsset(0f, 995f)
        val capped = RewardService.obtainReward(Reward.Source.SCRATCH)
        assertFalse(capped.isWin || capped.isObtained)
        assertEquals(UserAsset(0f, 995f), AssetService.getUserAsset())
    }

    @Test
    fun dailyValueFollowsTheDayRuleThenTheRemainingCash() {
        // asset.json: 100 rewards a day, day 0 pays 0.3 of maxCash 1000 -> 3 cash each, x0.5..1.5.
        RewardService.generateAwardTimesPref.value = 0
        val dayCash = AssetService.getDailyRewardValue(Reward.Type.CASH)
        assertEquals(Reward.Type.CASH, dayCash.type)
        assertTrue(dayCash.value in 1.5f..4.5f)
        // Tokens scale cash by 10000, so 1.5..4.5 cash becomes 15000..45000 tokens.
        assertTrue(AssetService.getDailyRewardValue(Reward.Type.TOKEN).value in 15000f..45000f)

        // No rule for day 3: 20, 10 or 1 token by the share of maxCash still to earn.
        RewardService.generateAwardTimesPref.value = 300
        assertEquals(Reward.Type.TOKEN, AssetService.getDailyRewardValue(Reward.Type.TOKEN).type)
        // With nothing earned the base is 20 tokens, times 0.5..1.5. 20 tokens is 0.002 cash,
        // which gives the cash range on the next line.
        assertTrue(AssetService.getDailyRewardValue(Reward.Type.TOKEN).value in 10f..30f)
        assertTrue(AssetService.getDailyRewardValue(Reward.Type.CASH).value in 0.001f..0.003f)
        AssetService.userAssetPref.value = UserAsset(0f, 995f)
        // At 995 of 1000 earned the base drops to 10 tokens, and at 999.5 it drops to 1.
        assertTrue(AssetService.getDailyRewardValue(Reward.Type.TOKEN).value in 5f..15f)
        AssetService.userAssetPref.value = UserAsset(0f, 999.5f)
        assertTrue(AssetService.getDailyRewardValue(Reward.Type.TOKEN).value in 0.5f..1.5f)
    }
}
