/*
 * Shows the exchange detail screen: a toolbar with back navigation, the user's exchangeCash
 * formatted in the subtitle, and an exchange button. The button is enabled only when the token
 * balance is above zero, a check made once in initData; tapping it re-reads exchangeCash and
 * redraws the subtitle, and no asset is changed here.
 */
package com.norroro.money.ui.money

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.analytics.Analytics
import app.reward.AssetService
import app.base.reflect.BaseActivity
import com.norroro.money.R
import app.binding.MoneyToolbarPageBinding
import app.format.RewardFormatter
import app.viewmodel.ApplicationViewModel

class ExchangeActivity : BaseActivity<MoneyToolbarPageBinding, ApplicationViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_exchange
    }

    override fun initData() {
        binding.toolbar.titleView.visibility = View.VISIBLE
        binding.toolbar.titleView.setText(R.string.text_exchange_detail)
        binding.toolbar.backButton.visibility = View.VISIBLE
        binding.toolbar.backIcon.drawable.setTint(Color.BLACK)
        binding.toolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        refreshExchangeCash()
        binding.exchangeButton.setEnabled(AssetService.userAsset.token > 0.000f)
        binding.exchangeButton.setOnClickListener {
            refreshExchangeCash()
        }
        Analytics.logEvent("exchange")
    }

    /**
     * Reads AssetService.userAsset.exchangeCash on each call, so the subtitle shows whatever value
     * the service holds at that moment.
     */
    fun refreshExchangeCash() {
        val cash = AssetService.userAsset.exchangeCash
        binding.subtitle.text = RewardFormatter.format(cash, true)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
