/*
 * On each tap, builds an explicit intent from the widget's context and starts the exchange
 * activity with it; no extras or flags are added.
 */
package action

import android.content.Intent
import android.view.View
import com.belnotix.money.ui.money.CashMoneyWidget
import com.norroro.money.ui.money.ExchangeActivity

/**
 * The balance header's token item: opens the exchange screen. kind is the caller's branch number;
 * the header uses 0.
 */
class TokenClickListener(val widget: CashMoneyWidget, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val context = widget.context
        context.startActivity(Intent(context, ExchangeActivity::class.java))
    }
}
