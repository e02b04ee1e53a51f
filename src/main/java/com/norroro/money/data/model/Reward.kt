/*
 * Models a single reward: its Source, what it pays (Type), the amount, and whether it is assigned
 * or obtained. Rewards travel between Android components as Parcelables. Value checks read live
 * limits from AssetService: cashValue converts tokens to cash with tokenRate, and isValid tests
 * that value against the user's total and the cap. discard changes a reward in place, and
 * doubleReward returns a changed copy.
 */
package com.norroro.money.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.norroro.money.R
import app.format.RewardFormatter
import app.reward.AssetService
import java.util.Random

@Keep
data class Reward(
    val source: Source, var type: Type, var count: Float, var state: Int, var isWin: Boolean,
    var validTimes: Int = 1, var isDisCard: Boolean = false, var isDoubledReward: Boolean = false,
) : Parcelable {

    /**
     * The call shape of the Java callers (SpinClickListener, RewardClickListener): the primary
     * constructor's arguments followed by its default-argument mask and marker. A set mask bit
     * (0x20 validTimes, 0x40 isDisCard, 0x80 isDoubledReward) takes that parameter's default.
     */
    constructor(
        source: Source, type: Type, count: Float, state: Int, isWin: Boolean,
        validTimes: Int, isDisCard: Boolean, isDoubledReward: Boolean, mask: Int, marker: Any?,
    ) : this(
        source, type, count, state, isWin,
        if (mask and 0x20 != 0) 1 else validTimes,
        if (mask and 0x40 != 0) false else isDisCard,
        if (mask and 0x80 != 0) false else isDoubledReward,
    )

    val isCash: Boolean
        get() = type == Type.CASH

    val isToken: Boolean
        get() = type == Type.TOKEN

    val isObtained: Boolean
        get() = state == STATE_OBTAINED

    /**
     * Cash rewards return count directly, and every other type, not only tokens, is divided by
     * tokenRate; for example, 5000 tokens at rate 10000 gives 0.5.
     */
    fun cashValue(): Float {
        return when {
            isCash -> count
            else   -> {
                val appAsset = AssetService.getAppAsset()
                count / appAsset.tokenRate
            }
        }
    }

    /**
     * isDisCard makes this run at most once per reward. A zero or negative count first becomes a
     * cash amount of 0.2, 0.3 or 0.4 (a random 0..2, plus 2, divided by 10), which the multiplier
     * below can raise, for example 0.3 × 5 = 1.5.
     */
    fun discard() {
        if (isDisCard) {
            return
        }
        isDisCard = true
        if (count <= 0) {
            type = Type.CASH
            count = ((Math.random() * 3).toInt() + 2) / 10f
        }
        // Multiply the reward by a randomly chosen factor
        count *= listOf(1, 5, 10).random().toFloat()
    }

    /**
     * Leaves this reward untouched and returns a copy marked assigned and doubled; copy() takes
     * every constructor field, so count stays the same.
     */
    fun doubleReward(): Reward {
        val duplicate = this.copy()
        duplicate.state = STATE_ASSIGNED
        duplicate.isDoubledReward = true
        return duplicate
    }

    @Keep
    data class Source(val code: Int, val label: String) : Parcelable {
        companion object {

            @JvmField val CREATOR: Parcelable.Creator<Source> = SourceCreator()

            @JvmField val WELCOME = Source(0, "welcome")

            @JvmField val RATING = Source(1, "rating")

            @JvmField val PUSH = Source(2, "push")

            @JvmField val SLOT = Source(3, "slot")

            @JvmField val SCRATCH = Source(4, "scratch")

            @JvmField val SPIN = Source(5, "spin")

            @JvmField val TASK = Source(6, "task")

            @JvmField val VIDEO_REWARD = Source(7, "video_reward")
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes code before label; SourceCreator and Reward's creator read them back in exactly
         * this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(code)
            out.writeString(label)
        }

        class SourceCreator : Parcelable.Creator<Source> {
            override fun newArray(size: Int): Array<Source?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Source {
                return Source(parcel.readInt(), parcel.readString()!!)
            }
        }
    }

    /**
     * fromLabel matches on label, while parceling uses the enum name; SPIN_TIME's label
     * "spin_times" differs from its name.
     */
    @Keep
    enum class Type(
        val code: Int,
        val label: String,
        @DrawableRes val iconResId: Int,
        @ColorRes val color: Int,
        @ColorRes val color2: Int,
    ) {
        CASH(0, "cash", R.drawable.ic_cash_icon, R.color.yellow, R.color.yellow2),

        TOKEN(1, "token", R.drawable.ic_token_icon, R.color.purple, R.color.purple2),

        SPIN_TIME(2, "spin_times", R.drawable.ic_spin_card, R.color.spin_color, R.color.spin_color2),

        PHONE(3, "phone", R.drawable.ic_phone, R.color.spin_color, R.color.spin_color2),

        LUCKY_CARD_TIME(4, "lucky_card", R.drawable.lucky_card_preview, R.color.purple, R.color.purple2),;

        companion object {
            // Unknown labels fall back to SPIN_TIME
            fun fromLabel(label: String): Type {
                return when (label) {
                    CASH.label -> CASH
                    LUCKY_CARD_TIME.label -> LUCKY_CARD_TIME
                    SPIN_TIME.label -> SPIN_TIME
                    TOKEN.label -> TOKEN
                    PHONE.label -> PHONE
                    else -> SPIN_TIME
                }
            }

            /**
             * nextInt(5) gives 0..4: the values 2, 3 and 4 pick TOKEN, and 0 and 1 pick CASH, so
             * TOKEN comes up three times in five.
             */
            fun randomType(): Type {
                val times = Random().nextInt(5)
                return if (times > 1) {
                    TOKEN
                } else {
                    CASH
                }
            }

            // The code does not name the currency of generated rewards (daily value, scratch
            // card); randomType() is the model's only type chooser and nothing else calls it, so
            // they take theirs from it. Callers that want cash (welcome, push, rating) say CASH.
            fun defaultType(): Type = randomType()

            /**
             * Draws a fresh random type on every call, so two calls can return different types.
             */
            fun currentType(): Type = randomType()
        }
    }

    class RewardCreator : Parcelable.Creator<Reward> {
        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads fields in the order writeToParcel writes them. Type.valueOf throws on an unknown
         * name, and the booleans arrive as ints, where nonzero means true.
         */
        override fun createFromParcel(parcel: Parcel): Reward {
            val reward = Reward(
                Source.CREATOR.createFromParcel(parcel),
                Type.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
            return reward
        }
    }

    /**
     * Scales count into an integer weight per type: 0.5 cash gives 500000 and 2 spins give 12000,
     * while tokens and other types keep count; toInt drops the fraction.
     */
    fun getWeight(): Int {
        return (when (type) {
            Type.CASH           -> count * 1000000
            Type.SPIN_TIME      -> count * 6000
            Type.TOKEN          -> count
            else                -> count
        }).toInt()
    }

    /**
     * True while the user's total cash plus this reward stays strictly below maxCash minus a
     * stored random margin; for example, with maxCash 1000, total 990 and margin 5, 2000 tokens at
     * rate 10000 add 0.2, and 990.2 < 995 passes.
     */
    fun isValid(): Boolean {
        val appAsset = AssetService.getAppAsset()
        val userAsset = AssetService.getUserAsset()
        val cashValue = cashValue()
        val totalEarn = userAsset.totalCash + cashValue
        val randomValue = AssetService.randomCashValuePref.get()
        return totalEarn < appAsset.maxCash - randomValue
    }

    val countText: String get() {
        return RewardFormatter.formatCount(count, isCash)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format: Source, type name, count, state, isWin, validTimes,
     * isDisCard, isDoubledReward. RewardCreator must read in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        source.writeToParcel(out, flags)
        out.writeString(type.name)
        out.writeFloat(count)
        out.writeInt(state)
        out.writeInt(if (isWin) 1 else 0)
        out.writeInt(validTimes)
        out.writeInt(if (isDisCard) 1 else 0)
        out.writeInt(if (isDoubledReward) 1 else 0)
    }

    companion object {

        /**
         * isObtained checks state against STATE_OBTAINED, and doubleReward sets STATE_ASSIGNED.
         */
        const val STATE_ASSIGNED = 1

        const val STATE_OBTAINED = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = RewardCreator()
    }
}
