/*
 * Shows a dialog that tells the user how much cash remains before the app's maximum, read from
 * AssetService, with the title acting as the close control.
 */
package app.money.dialog

import android.content.Context
import android.os.Bundle
import app.binding.TwoTextBinding
import app.common.CashTipCloseListener
import app.format.RewardFormatter
import app.reward.AssetService
import app.ui.BaseBindingDialog
import com.norroro.money.R

class CashTipDialog(context: Context) : BaseBindingDialog<TwoTextBinding>(context) {
    override fun initData() {
        val cash = AssetService.getUserAsset().cash
        val maxCash = AssetService.getAppAsset().maxCash
        // The gap between the app limit and the user's cash: maxCash 100 and cash 30 give 70,
        // which is formatted into the subtitle.
        val tipValue = maxCash - cash
        val subtitle = context.getString(R.string.cash_tip_subtitle, RewardFormatter.format(tipValue, true))
        binding.subtitle.setText(subtitle)
        binding.title.setOnClickListener(CashTipCloseListener(this, 1))
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.dialog_cash_out
    }

    companion object {
        @JvmField
        val DEFAULT_STYLE = 0

        @JvmStatic
        fun showCashTip(context: Context) {
            CashTipDialog(context).run { show() }
        }
    }
}
