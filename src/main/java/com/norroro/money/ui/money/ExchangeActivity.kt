package com.norroro.money.ui.money

import android.graphics.Color
import android.os.Bundle
import android.view.View
import ad.AdManager
import app.reward.AssetService
import app.base.reflect.BaseActivity
import com.norroro.money.R
import app.binding.MoneyToolbarPageBinding
import util.NumberFormatUtils
import app.viewmodel.ApplicationViewModel

class ExchangeActivity : BaseActivity<MoneyToolbarPageBinding, ApplicationViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.money_toolbar_page
    }

    override fun initData() {
        binding.moneyToolbar.subtitle.visibility = View.VISIBLE
        binding.moneyToolbar.subtitle.setText(R.string.text_exchange_detail)
        binding.moneyToolbar.toolbar.visibility = View.VISIBLE
        binding.moneyToolbar.title.drawable.setTint(Color.BLACK)
        binding.moneyToolbar.toolbar.setOnClickListener {
            onBackPressed()
        }
        refreshExchangeCash()
        // The enabled state is computed once from the token balance and is not checked again after
        // a click.
        binding.exchangeButton.setEnabled(AssetService.userAsset.token > 0.000f)
        // A click only re-reads exchangeCash and redraws it.
        binding.exchangeButton.setOnClickListener {
            refreshExchangeCash()
        }
        AdManager.logEvent("exchange")
    }

    /**
     * Reads the balance on each call, so the label follows AssetService.
     */
    fun refreshExchangeCash() {
        val cash = AssetService.userAsset.exchangeCash
        binding.exchangeCashText.text = NumberFormatUtils.format(cash, true)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
