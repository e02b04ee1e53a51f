/*
 * Builds a widget with two asset items: item one shows the token balance and opens
 * ExchangeActivity, item two shows the cash balance and opens CashOutActivity. onInitView styles
 * both items, wires their clicks and fills the captions; refreshAssetLabels rereads
 * AssetService.userAsset and runs again whenever a UserAssetEvent arrives, so the captions follow
 * asset changes after the first draw.
 */
package com.norroro.money.ui.money

import android.content.Intent
import androidx.core.content.ContextCompat
import app.reward.AssetService
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import app.binding.EarnHomeBaseBinding
import app.event.UserAssetEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.format.RewardFormatter
import app.viewmodel.ApplicationViewModel

class MoneyWidget : BaseWidget<EarnHomeBaseBinding, ApplicationViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.widget_money
    }

    override fun onInitView() {
        val tokenColor = ContextCompat.getColor(context, R.color.color_start_game)
        binding.earnValueItem1.divider.setBackgroundColor(tokenColor)
        binding.earnValueItem1.icon.setImageResource(R.drawable.ic_gift2)
        binding.earnValueItem1.label.setText(R.string.text_exchange_detail)
        val cashColor = ContextCompat.getColor(context, R.color.color_exchange)
        binding.earnValueItem2.divider.setBackgroundColor(cashColor)
        binding.earnValueItem2.icon.setImageResource(R.drawable.ic_dollar)
        binding.earnValueItem2.label.setText(R.string.text_cash_out)
        binding.earnValueItem1.container.setOnClickListener {
            context.startActivity(Intent(context, ExchangeActivity::class.java))
        }
        binding.earnValueItem2.container.setOnClickListener {
            context.startActivity(Intent(context, CashOutActivity::class.java))
        }
        refreshAssetLabels()
    }

    /**
     * Token is formatted with the second flag false and cash with it true; the cash caption gets a
     * literal dollar sign in front, since the first $ in the template is followed by another $,
     * not a name or brace.
     */
    fun refreshAssetLabels() {
        val userAsset = AssetService.userAsset
        binding.earnValueItem1.caption.text = "${RewardFormatter.format(userAsset.token, false)}"
        binding.earnValueItem2.caption.text = "$${RewardFormatter.format(userAsset.cash, true)}"
    }

    /**
     * EventBus delivers UserAssetEvent on the main thread, so views are updated directly; events
     * arrive only while this instance is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserAssetEvent(event: UserAssetEvent) {
        refreshAssetLabels()
    }
}
