package com.norroro.ads.sdk.custom.reward

import countdown.AdCountDown
import countdown.AdCountDownRegistry
import ads.CountDownAdActivity
import ads.CustomAdEvent
import app.binding.BaseFragmentBinding
import android.os.Bundle
import com.norroro.money.R
import ads.AdCallback
import android.text.format.DateUtils
import android.view.View
import app.listener.RewardClickListener
import org.greenrobot.eventbus.EventBus

/**
 * 自定义激励视频广告
 */
class AcbCustomRewardActivity : CountDownAdActivity<BaseFragmentBinding>() {
    /** Set when the count-down has run out; the close button then closes without asking. */
    @JvmField
    var rewardEarned = false
    var adCallback: AdCallback? = null

    fun closeAd(success: Boolean) = finishAd(success)

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.act_acb_custom_reward
    }

    override fun initData() {
        super.initData()
        // The close button is visible from the start, and its taps go through RewardClickListener.
        closeButton.visibility = View.VISIBLE
        closeButton.setOnClickListener(RewardClickListener(this, 0))
    }

    override fun getCountDownTimer(): AdCountDown? {
        return AdCountDownRegistry.countDowns[countDownEvent]
    }

    override fun displayAd() {
        super.displayAd()
        // 30 * 1000 = 30000 ms, kept under countDownEvent, the key that getCountDownTimer looks
        // up.
        AdCountDownRegistry.startCountDown(countDownEvent, 30 * DateUtils.SECOND_IN_MILLIS)
    }

    override fun onCountDownFinished() {
        // When the countdown ends, the reward is earned: posts CustomAdEvent with code 3 for this
        // customAdId on the default bus.
        rewardEarned = true
        EventBus.getDefault().post(CustomAdEvent(customAdId, CustomAdEvent.ON_AD_REWARDED))
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
