/*
 * Fragment that hosts the slot game: it inflates the slot layout and places one SlotWidget into
 * the game container through the widget manager.
 */
package slot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImageOverlayBaseBinding
import com.norroro.money.R
import com.norroro.money.ui.slot.SlotWidget
import app.ui.BaseWidgetFragment
import app.viewmodel.ApplicationViewModel

class SlotFragment : BaseWidgetFragment<ImageOverlayBaseBinding, ApplicationViewModel>() {
    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int =
        R.layout.fragment_slot

    /**
     * Lazy, so each fragment instance builds its widget once, on first use in initView.
     */
    private val slotWidget by lazy { SlotWidget() }

    override fun initView() {
        // Widgets are attached to the root layout before the slot widget is added to its
        // container.
        attachWidgets(this, binding.rootLayout)
        widgetManager.addWidget(R.id.game_widget_container, slotWidget)
    }
}
