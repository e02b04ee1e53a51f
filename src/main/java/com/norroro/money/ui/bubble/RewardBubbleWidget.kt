package com.norroro.money.ui.bubble

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import admanager.AdManager
import app.binding.LiteTextBaseBinding
import app.reward.VideoRewardClickAction
import app.locale.LocaleUtils
import app.viewmodel.ApplicationViewModel
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R

/**
 * 奖励气泡
 *
 */
class RewardBubbleWidget : BaseWidget<LiteTextBaseBinding, ApplicationViewModel>() {

    private
    val bubbleOffset = LocaleUtils.dpToPx(6f)

    private
    /**
     * Lazy so binding is first read in onInitView. One 3-second cycle moves 6 dp down, back, 6 dp
     * up, back, and repeats forever.
     */
    val bubbleAnimator = lazy {
        ObjectAnimator.ofFloat(binding.rootLayout, View.TRANSLATION_Y, 0f, bubbleOffset, 0f, -bubbleOffset, 0f).also {
            it.duration = 3000
            it.repeatCount = ValueAnimator.INFINITE
        }
    }

    override fun getLayoutId(): Int = R.layout.widget_reward_bubble

    override fun onInitView() {
        bubbleAnimator.value.start()

        binding.rootLayout.setOnClickListener {
            // The diamond rewarded ad; the video reward is paid only when the ad reported its reward.
            AdManager.showFullscreen("reward_bubble", null, null, VideoRewardClickAction(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The endless animation ends with its host, so it holds the view no longer.
        if (bubbleAnimator.isInitialized()) bubbleAnimator.value.cancel()
    }
}
