/*
 * Shows a spin game page. initData attaches the widget manager to this fragment's root layout. It
 * then fills the cash container and the game container of the fragment_cash_spin layout with a
 * cash widget and a spin widget.
 */
package app.tasks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.BaseWidgetFragment
import app.ui.binding.ConstraintImageBinding
import app.viewmodel.ApplicationViewModel
import com.belnotix.money.R
import com.belnotix.money.ui.money.CashMoneyWidget
import com.norroro.money.ui.spin.SpinWidget

class SpinMoneyPage : BaseWidgetFragment<ConstraintImageBinding, ApplicationViewModel>() {
    /**
     * These are built on first use through value and then reused for as long as this page instance
     * lives.
     */
    private val spinWidget = lazy { SpinWidget() }
    private val cashWidget = lazy { CashMoneyWidget() }

    override fun initData() {
        attachWidgets(this, binding.rootLayout)
        widgetManager.addWidget(R.id.cash_widget_container, cashWidget.value)
        widgetManager.addWidget(R.id.game_widget_container, spinWidget.value)
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ) = R.layout.fragment_cash_spin
}
