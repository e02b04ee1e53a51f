/*
 * Hosts the spin game. getLayoutId supplies the layout, and initData attaches widgets to the root
 * layout, then registers the lazily built SpinWidget in the game widget container.
 */
package spin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FrameBaseBinding
import app.ui.BaseWidgetFragment
import app.viewmodel.ApplicationViewModel
import com.norroro.money.R
import com.norroro.money.ui.spin.SpinWidget

class SpinFragment :
    BaseWidgetFragment<FrameBaseBinding, ApplicationViewModel>() {

    /**
     * Created on first use by SpinWidgetFactory.
     */
    private val spinWidget: SpinWidget by lazy(SpinWidgetFactory)

    override fun initData() {

        this.attachWidgets(this,binding.rootLayout)
        widgetManager.addWidget(R.id.game_widget_container,spinWidget)

    }
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?) = R.layout.fragment_spin
}
