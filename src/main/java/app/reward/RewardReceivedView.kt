/*
 * Shows a reward popup. The content block pops in by scaling and fading, then a Lottie animation
 * plays, and an ad loads inside the popup. The confirm button either starts doubling or collects
 * through showCollection. DoubleRewardAction sets obtainedReward, and its success callback raises
 * accumulatedCount, clears canDoubleReward and redraws through updateRewardContent and
 * refreshConfirmView. showCollection works out the balance before the reward and passes it with
 * the accumulated amount to onDismiss. The close view's countdown enables the confirm button, and
 * tapping the close view collects at once.
 */
package app.reward

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import admanager.AdManager
import app.format.RewardFormatter
import com.airbnb.lottie.LottieAnimationView
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.view.CountDownCloseView

/**
 * 奖励弹窗
 */
@SuppressLint("ViewConstructor")
class RewardReceivedView(
    context: Context,
    val content: String?,
    val reward: Reward,
    val position: RewardSource?,
    val onDismiss: (view: RewardReceivedView, confirm: Boolean, originValue: Float, accumulate: Float) -> Unit
) : FrameLayout(context) {

    val viewLottieAnimation by lazy { findViewById<LottieAnimationView>(R.id.view_lottie_animation) }

    private val viewClose by lazy { findViewById<CountDownCloseView>(R.id.view_close) }

    private val layoutConfirm by lazy { findViewById<View>(R.id.layout_confirm) }

    private val tvRewardCongratulation by lazy { findViewById<TextView>(R.id.tv_reward_congratulation) }

    private val tvRewardContent by lazy { findViewById<TextView>(R.id.tv_reward_content) }

    private val layoutAd by lazy { findViewById<ViewGroup>(R.id.layout_ad) }

    /**
     * Doubled reward set by DoubleRewardAction; it stays null until doubling is tried, and
     * showCollection checks it to decide what to subtract.
     */
    var obtainedReward: Reward? = null


    /**
     * Amount shown and reported on dismiss; it starts at reward.count and grows by the doubled
     * reward's count after a successful doubling.
     */
    var accumulatedCount: Float = reward.count

    private val ivConfirmIcon by lazy { findViewById<ImageView>(R.id.iv_confirm_icon) }

    private val tvConfirmText by lazy { findViewById<TextView>(R.id.tv_confirm_text) }

    private val layoutRewardContent by lazy { findViewById<View>(R.id.layout_reward_content) }

    var canDoubleReward = false


    init {
        // Inflation must come first, because every lazy view lookup below needs these children to
        // exist.
        LayoutInflater.from(context).inflate(R.layout.layout_reward_received, this, true)


        // Runs after the content pop-in ends, so the Lottie animation starts only once the reward
        // is fully visible.
        val animatorListener = AnimationEndListener {
            viewLottieAnimation.visibility = View.VISIBLE
            viewLottieAnimation.playAnimation()
            viewLottieAnimation.addAnimatorListener(HideOnEndListener(this))
        }

        // Starts transparent and zero-sized so the animator can grow it to full size; an overshoot
        // tension of 1 lets it swell slightly past 1 before settling.
        layoutRewardContent.alpha = 0f
        layoutRewardContent.scaleX = 0f
        layoutRewardContent.scaleY = 0f
        layoutRewardContent.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(500L)
            .setInterpolator(OvershootInterpolator(1f)).withLayer().setListener(animatorListener)
            .start()

        viewClose.apply {
            this.setOnClickListener {
                showCollection()
            }

            // Confirm stays disabled while the countdown value is above zero and becomes enabled
            // at zero or below.
            countDownCallback = {
                layoutConfirm.isEnabled = it <= 0
            }
        }

        // Doubling replaces collection only while canDoubleReward is true; after a successful
        // double, the same tap collects.
        layoutConfirm.setOnClickListener {
            if (canDoubleReward) {
                DoubleRewardAction(this).invoke()
            } else {
                showCollection()
            }
        }

        tvRewardCongratulation.text = if (TextUtils.isEmpty(content)) context.getString(R.string.reward_obtained) else content

        // Bounds must be set for setCompoundDrawables to draw the icon; a missing drawable leaves
        // the left slot empty.
        ContextCompat.getDrawable(context, reward.type.iconResId)?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }.let {
            tvRewardContent.setCompoundDrawables(it, null, null, null)
        }


        updateRewardContent()


        // obtainedReward is still null during construction, so this reduces to: cash value under
        // 1, an ad available, and, for a win, a valid reward.
        this.canDoubleReward = reward.run {

            val condition =
                (obtainedReward == null || !obtainedReward!!.isObtained) && cashValue() < 1f && AdManager.isAvailable && (!isWin || isValid())
            return@run condition
        }

        refreshConfirmView()

        layoutAd.visibility = View.VISIBLE

        // Ad placement key is the source key (else the reward's source label) plus
        // "_reward_receive_show".
        AdManager.run { adShower.show(layoutAd, (position?.key ?: reward.source.label) + "_reward_receive_show") }

    }


    fun showCollection() {

        // Clears the ad before the popup reports its dismissal.
        layoutAd.removeAllViews()

        // Only token and cash rewards report a balance; other types dismiss with confirm false and
        // zero values.
        if (reward.type == Reward.Type.TOKEN || reward.type == Reward.Type.CASH) {

            val userAsset = AssetService.run { getUserAsset() }

            val originValue = when (reward.type) {

                Reward.Type.CASH -> userAsset.cash

                else -> userAsset.token

            }.toFloat().let {

                // After doubling, both amounts come off: a cash balance of 10 with reward 0.5 and
                // doubled reward 0.5 gives 9.
                if (obtainedReward?.isObtained == true) {

                    it - reward.count - obtainedReward!!.count

                } else {

                    // Only a credited reward is in the balance.
                    if (reward.isObtained) it - reward.count else it

                }

            }
            // The accumulated amount is reported only when the base reward was credited; otherwise
            // 0 is passed.
            onDismiss(this, true, originValue, if (reward.isObtained) accumulatedCount else 0f)
        } else {

            onDismiss(this, false, 0.0f, 0.0f)
        }

    }

    /**
     * Call after changing canDoubleReward, so the icon and prompt match whether doubling is still
     * offered.
     */
    fun refreshConfirmView() {
        ivConfirmIcon.visibility = if (canDoubleReward) View.VISIBLE else View.GONE
        tvConfirmText.text =
            if (canDoubleReward) context.getString(R.string.reward_tap_to_double)
            else context.getString(R.string.reward_tap_to_confirm)
    }

    /**
     * Formats accumulatedCount, as cash when the reward type is CASH, into the obtained-reward
     * message.
     */
    fun updateRewardContent() {
        val value =
            RewardFormatter.format(accumulatedCount, reward.type == Reward.Type.CASH)
        tvRewardContent.text = context.getString(R.string.reward_obtained_message, value)
    }

    companion object {

        const val NO_VALUE = 0

    }

}
