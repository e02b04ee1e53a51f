/*
 * Shows the cash-out screen: a toolbar with back navigation, the user's cash balance, a tip naming
 * how much more is needed to reach the app's maxCash, and four payout cards priced at multiples of
 * maxCash. Every figure is read once from AssetService in initData, so nothing refreshes while the
 * screen stays open, and each card's button opens the same CashTipDialog.
 */
package com.norroro.money.ui.money

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.analytics.Analytics
import app.base.reflect.BaseActivity
import app.binding.PaypalPageBinding
import app.money.dialog.CashTipDialog
import app.reward.AssetService
import com.norroro.money.R
import app.format.RewardFormatter
import app.viewmodel.ApplicationViewModel

class CashOutActivity : BaseActivity<PaypalPageBinding, ApplicationViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cash_out
    }

    override fun initData() {
        // Rebinds the root view and throws IllegalArgumentException if DataBindingUtil returns
        // null, so every later line can use binding without null checks.
        binding = DataBindingUtil.bind(binding.root) ?: throw IllegalArgumentException("binding is null")
        binding.moneyToolbar.titleView.visibility = View.VISIBLE
        binding.moneyToolbar.titleView.setText(R.string.cash_out)
        binding.moneyToolbar.backButton.visibility = View.VISIBLE
        binding.moneyToolbar.backIcon.drawable.setTint(Color.BLACK)
        binding.moneyToolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        // Only sets RESULT_OK; the result reaches the caller when the activity finishes, which
        // this listener does not trigger.
        binding.subtitle.setOnClickListener {
            setResult(Activity.RESULT_OK)
        }
        val userAsset = AssetService.userAsset
        val cash = userAsset.cash
        binding.caption.text = RewardFormatter.format(cash, true)
        // The tip formats maxCash minus the current cash, e.g. maxCash 10 and cash 2.5 give 7.5;
        // if cash exceeds maxCash the amount passed in is negative.
        val cashOutTip = getString(
            R.string.cash_out_tip,
            RewardFormatter.format(AssetService.appAsset.maxCash - cash, true)
        )
        binding.amount.text = cashOutTip
        val maxCash = AssetService.appAsset.maxCash
        // Card amounts are maxCash times 1, 2, 3 and 5; with maxCash 10 the cards read 10, 20, 30
        // and 50, printed with toString rather than RewardFormatter.
        binding.cardOne.valueText.text = maxCash.toString()
        binding.cardTwo.valueText.text = (maxCash * 2).toString()
        binding.cardThree.valueText.text = (maxCash * 3).toString()
        binding.cardFour.valueText.text = (maxCash * 5).toString()
        val firstCard = binding.cardOne
        firstCard.progressLayout.visibility = View.VISIBLE
        // Progress is cash divided by maxCash, scaled to percent and cut to an integer by toInt;
        // only the first card shows it.
        val progress = AssetService.userAsset.cash / AssetService.appAsset.maxCash * 100
        firstCard.progressBar.progress = progress.toInt()
        // Each card shows the cash tip with the amount still needed. The activity stays open and
        // no amount is paid out.
        binding.cardOne.cashOutButton.setOnClickListener {
            CashTipDialog.showCashTip(this)
        }
        binding.cardTwo.cashOutButton.setOnClickListener {
            CashTipDialog.showCashTip(this)
        }
        binding.cardThree.cashOutButton.setOnClickListener {
            CashTipDialog.showCashTip(this)
        }
        binding.cardFour.cashOutButton.setOnClickListener {
            CashTipDialog.showCashTip(this)
        }
        Analytics.logEvent("cash_out")
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
