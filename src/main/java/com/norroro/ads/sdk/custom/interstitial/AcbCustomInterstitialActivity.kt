/*
 * Shows a custom interstitial ad page whose timing comes from a count-down kept in
 * AdCountDownRegistry under countDownEvent; displayAd starts that count-down and getCountDownTimer
 * looks it up.
 */
package com.norroro.ads.sdk.custom.interstitial

import countdown.AdCountDown
import countdown.AdCountDownRegistry
import ads.CountDownAdActivity
import app.binding.BaseFragmentBinding
import android.os.Bundle
import com.norroro.money.R

/**
 * 自定义插屏广告
 */
class AcbCustomInterstitialActivity : CountDownAdActivity<BaseFragmentBinding>() {

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.act_acb_custom_interstitial
    }

    override fun getCountDownTimer(): AdCountDown? {
        return AdCountDownRegistry.countDowns[countDownEvent]
    }

    override fun displayAd() {
        super.displayAd()
        // Runs after the base display step; the reward page passes milliseconds to this same call.
        AdCountDownRegistry.startCountDown(countDownEvent, 3100)
    }

}
