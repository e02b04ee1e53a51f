package com.norroro.money.ui.bubble

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import app.binding.LiteTextBaseBinding
import app.util.LocaleUtils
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

    override fun getLayoutId(): Int = R.layout.lite_text_widget_bubble

    override fun onInitView() {
        bubbleAnimator.value.start()

        binding.rootLayout.setOnClickListener {

        }
    }
}
