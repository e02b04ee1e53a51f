/*
 * Sets up the lucky spin widget by sorting the configured rules, handing them to the wheel view
 * and making the title start a spin.
 */
package com.norroro.money.ui.spin

import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import app.binding.LuckySpinBinding
import spin.LuckySpinRuleComparator
import spin.SpinRules
import app.viewmodel.ApplicationViewModel
import app.listener.SpinClickListener

class SpinWidget: BaseWidget<LuckySpinBinding, ApplicationViewModel>() {

    override fun getLayoutId()= R.layout.widget_spin

    override fun onInitView() {
        // Sorting fixes each rule's sector, because the wheel places a rule by its position in
        // this list.
        val rule = SpinRules.rules.sortedWith(LuckySpinRuleComparator())
        binding.spin.setRules(rule)
        // The spin control starts a spin (kind 2).
        binding.title.setOnClickListener(SpinClickListener(this, 2))
    }

}
