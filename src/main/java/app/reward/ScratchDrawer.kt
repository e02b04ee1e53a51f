/*
 * Decides the outcome of one scratch card and also provides bit-level encoding helpers built on
 * ZXing types. drawScratchResult picks a rule from RewardService, rolls for a win, builds the
 * Reward and lays out six icons so that the marked icon appears three times on a win and once or
 * twice otherwise. encodeWords, stuffBits and drawPattern work on their own and share no state. As
 * an AdProvider the object reports ads as disabled and answers each show call with failure or
 * nothing.
 */
package app.reward

import android.content.Context
import android.view.ViewGroup
import app.ads.AdProvider
import app.color.ScratchItem
import app.color.ScratchResult
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.norroro.money.data.model.Reward
import com.norroro.money.data.model.ScratchRule

object ScratchDrawer : AdProvider {

    val versionWordCounts = intArrayOf(
        4,
        6, 6, 8, 8, 8, 8, 8, 8,
        10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
        12, 12, 12, 12, 12, 12, 12, 12, 12, 12
    )

    /**
     * 构建编码图案
     */
    fun drawPattern(matrix: BitMatrix, radius: Int, totalCol: Int) {
        // Marks square rings around (radius, radius) with half-sides 0, 2, 4 and so on below
        // totalCol, so totalCol 5 gives the centre cell, a 5x5 ring and a 9x9 ring. radius must be
        // at least totalCol.
        for (d in 0 until totalCol step 2) {
            for (i in radius - d..radius + d) {
                matrix.set(i, radius - d) // top
                matrix.set(i, radius + d) // bottom
                matrix.set(radius - d, i) // left
                matrix.set(radius + d, i) // right
            }
        }
        // Corner marks one step outside the rings: three cells at one corner, two at another, one
        // beside a third and none at the fourth.
        matrix.set(radius - totalCol, radius - totalCol)
        matrix.set(radius - totalCol + 1, radius - totalCol)
        matrix.set(radius - totalCol, radius - totalCol + 1)

        matrix.set(radius + totalCol, radius - totalCol)
        matrix.set(radius + totalCol, radius - totalCol + 1)
        matrix.set(radius + totalCol, radius + totalCol - 1)
    }

    /**
     * Packs bits into words, most significant bit first, and fills the rest of the size/wordSize
     * slots with Reed-Solomon check words. For size 40, wordSize 6 and 12 input bits there are 2
     * data words and 4 check words, led by 40 % 6 = 4 zero bits, 40 bits in all.
     */
    fun encodeWords(bits: BitArray, size: Int, wordSize: Int): BitArray {
        val generator = when (wordSize) {
            4 -> GenericGF.AZTEC_PARAM
            6 -> GenericGF.AZTEC_DATA_6
            8 -> GenericGF.AZTEC_DATA_8
            10 -> GenericGF.AZTEC_DATA_10
            12 -> GenericGF.AZTEC_DATA_12
            else -> throw IllegalArgumentException("Unsupported word size $wordSize")
        }
        val reedSolomonEncoder = ReedSolomonEncoder(generator)
        val ecc = bits.size / wordSize

        val totalFactors = size / wordSize
        val toEncode = IntArray(totalFactors)

        val range = 0 until bits.size / wordSize
        for (i in range) {
            var value = 0
            for (j in 0 until wordSize) {
                value = value or ((if (bits.get(i * wordSize + j)) 1 else 0) shl (wordSize - j - 1))
            }
            toEncode[i] = value
        }

        // The second argument is the check-word count; ecc holds the data-word count.
        reedSolomonEncoder.encode(toEncode, totalFactors - ecc)

        val start: Int = size % wordSize
        val ans = BitArray()
        ans.appendBits(0, start)
        for (datum in toEncode) {
            ans.appendBits(datum, wordSize)
        }
        return ans
    }

    /**
     * Emits wordSize-bit words that are never all zeros or all ones, reading bits past the end as
     * 1. When the top wordSize-1 bits are equal, the low bit is forced to their opposite and only
     * wordSize-1 input bits are consumed. With wordSize 6, 111111 emits 111110 and 000000 emits
     * 000001, each advancing 5.
     */
    fun stuffBits(matrix: BitArray, wordSize: Int): BitArray {
        val out = BitArray()
        val n: Int = matrix.size
        val mask: Int = (1 shl wordSize) - 2
        var i = 0
        while (i < n) {
            var word = 0
            for (j in 0 until wordSize) {
                if (i + j >= n || matrix.get(i + j)) {
                    word = word or (1 shl (wordSize - 1 - j))
                }
            }
            when {
                (word and mask) == mask -> out.appendBits(word and mask, wordSize)
                (word and mask) == 0 -> out.appendBits(word or 1, wordSize)
                else -> {
                    out.appendBits(word, wordSize)
                    i += wordSize
                    continue
                }
            }
            i--
            i += wordSize
        }
        return out
    }

    fun drawScratchResult(): ScratchResult {
        // 随机产生一个0-100的随机数
        val randNum = (0..100).random()
        val rule = RewardService.scratchRules.firstOrNull { it.isInRule(randNum) }
            ?: ScratchRule.defaultRule
        // 产生一个0-1的随机数，判断是否中奖
        val randomSeed = (0..100).random() / 100f
        // The seed takes 101 values from 0.00 to 1.00, so with a rate of 0.3 the seeds 0.00 to
        // 0.29 win.
        val success = randomSeed < rule.rate
        val reward = rule.reward
        val rewardType = Reward.Type.currentType()
        val actualAmount = if (rewardType == Reward.Type.TOKEN) {
            AssetService.appAsset.tokenRate * reward
        } else {
            reward
        }
        val rewardData = Reward(Reward.Source.SCRATCH, rewardType, actualAmount, Reward.STATE_ASSIGNED, true)
        rewardData.isWin = success
        val winner = rewardData.isWin
        val icons = SlotIcons.slotIconIds.indices.toMutableList()
        icons.shuffle()
        val data = icons.take(6).map { idx ->
            ScratchItem(SlotIcons.slotIconIds[idx], false)
        }.toList()

        // 相同的元素
        val sameItem = data.first()

        // 标记一个元素为winner
        sameItem.isWinner = true
        val dataList = data.toMutableList()
        val index = (1..2).random()

        // 确定相同元素的个数
        var count = index
        if (winner) {
            count = 3
        }

        // 重新设置个数
        for (idx in 1..dataList.size) {
            // Copies the first item into positions 1 to count-1 while it stays at 0, so a win
            // fills positions 1 and 2 and leaves four distinct icons among six.
            if (idx >= count) {
                break
            }
            dataList[idx] = sameItem.copy()
        }

        // 重新打乱元素
        dataList.shuffle()

        // Position 0 still holds the marked item, so the assertion cannot fail.
        val winItem = dataList.lastOrNull { it.isWinner }!!

        val result = ScratchResult(winItem, dataList, rewardData, false)

        return result
    }

    override val isAdEnabled: Boolean
        get() = false

    override fun showRewardedAd(context: Context, p: (Boolean, String) -> Unit) {
        p(false, "")
    }

    override fun showInterstitialAd(
        position: String,
        onLoad: ((Boolean) -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    ) {
        onClose?.invoke(false)
    }

    override fun showBannerAd(
        position: String,
        onLoad: ((Boolean) -> Unit)?,
        onShow: (() -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    ) {
        onClose?.invoke(false)
    }

    override fun showNativeAd(container: ViewGroup, position: String) {
    }

    override fun hideNativeAd(container: ViewGroup, position: String) {
    }
}
