/*
 * Shows the user's token and cash balances as two tappable rows, each with an icon and title.
 * onInitView fills the static content and attaches click listeners. It then loads the numbers
 * through refreshBalances and applies the optional text colour last. After that, each
 * UserAssetEvent delivered through EventBus re-reads AssetService on the main thread and rewrites
 * both values.
 */
package com.belnotix.money.ui.money

import action.BalanceClickListener
import action.TokenClickListener
import app.reward.AssetService
import com.belnotix.money.R
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import app.ui.binding.EarnMoneyListBinding
import app.event.UserAssetEvent
import app.format.RewardFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.viewmodel.ApplicationViewModel

class CashMoneyWidget : BaseWidget<EarnMoneyListBinding, ApplicationViewModel>() {

    /**
     * Applied only inside onInitView, so it must be set before the view initialises; changing it
     * later does not recolour text already shown.
     */
    var textColor: Int? = null

    /**
     * Background colour resource of the header, applied to its root view when set; the host sets
     * it after adding the widget.
     */
    var backgroundRes: Int = 0
        set(value) {
            field = value
            binding.root.setBackgroundResource(value)
        }

    override fun getLayoutId(): Int = R.layout.widget_cash_money

    override fun onInitView() {
        binding.firstItem.icon.setImageResource(R.drawable.ic_earn_money_exchange)
        binding.firstItem.title.setText(R.string.exchange_to_cash)

        binding.secondItem.icon.setImageResource(R.drawable.asset_money_get)
        binding.secondItem.title.setText(R.string.get_money)

        binding.firstItem.container.setOnClickListener(TokenClickListener(this, 0))
        binding.secondItem.container.setOnClickListener(BalanceClickListener(this, 0))
        refreshBalances()
        textColor?.let {
            binding.firstItem.valueText.setTextColor(it)
            binding.secondItem.valueText.setTextColor(it)
        }
    }

    fun refreshBalances() {
        val asset = AssetService.getUserAsset()
        // The token row shows the formatted number without any prefix.
        binding.firstItem.valueText.text = RewardFormatter.format(asset.token, false).toString()
        // The cash row adds a dollar sign in front of the formatted amount, so a formatter result
        // of 1.50 is displayed as $1.50.
        binding.secondItem.valueText.text =
            StringBuilder()
                .append('$')
                .append(RewardFormatter.format(asset.cash, true)).toString()
    }

    /**
     * MAIN mode ensures the binding views are written from the UI thread even when the event is
     * posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserAssetEvent(event: UserAssetEvent) {
        refreshBalances()
    }
}
