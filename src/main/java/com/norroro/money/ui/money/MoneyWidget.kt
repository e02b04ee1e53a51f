package com.norroro.money.ui.money

import android.content.Intent
import androidx.core.content.ContextCompat
import app.reward.AssetService
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import app.binding.EarnHomeBaseBinding
import event.UserAssetEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NumberFormatUtils
import app.viewmodel.ApplicationViewModel

class MoneyWidget : BaseWidget<EarnHomeBaseBinding, ApplicationViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.earn_home_base
    }

    override fun onInitView() {
        val tokenColor = ContextCompat.getColor(context, R.color.color_start_game)
        binding.earnValueItem1.itemBackground.setBackgroundColor(tokenColor)
        binding.earnValueItem1.itemIcon.setImageResource(R.drawable.ic_gift2)
        binding.earnValueItem1.itemLabel.setText(R.string.text_exchange_detail)
        val cashColor = ContextCompat.getColor(context, R.color.color_exchange)
        binding.earnValueItem2.itemBackground.setBackgroundColor(cashColor)
        binding.earnValueItem2.itemIcon.setImageResource(R.drawable.ic_dollar)
        binding.earnValueItem2.itemLabel.setText(R.string.text_cash_out)
        binding.earnValueItem1.itemButton.setOnClickListener {
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
        binding.earnValueItem2.itemButton.setOnClickListener {
            context.startActivity(Intent(context, CashOutActivity::class.java))
        }
        refreshAssetLabels()
    }

    fun refreshAssetLabels() {
        val userAsset = AssetService.userAsset
        binding.earnValueItem1.itemValue.text = "${NumberFormatUtils.format(userAsset.token, false)}"
        binding.earnValueItem2.itemValue.text = "$${NumberFormatUtils.format(userAsset.cash, true)}"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserAssetEvent(event: UserAssetEvent) {
        refreshAssetLabels()
    }
}
