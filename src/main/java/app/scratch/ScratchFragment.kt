/*
 * Fragment that hosts a single scratch widget inside the root constraint layout of its
 * fragment_scratch layout.
 */
package app.scratch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ImageBaseBinding
import app.ui.BaseWidgetFragment
import app.viewmodel.ApplicationViewModel
import com.norroro.money.R
import com.norroro.money.ui.scratch.ScratchWidget

class ScratchFragment : BaseWidgetFragment<ImageBaseBinding, ApplicationViewModel>() {

    /**
     * Built on first access, which happens when initView registers it.
     */
    private val scratchWidget : ScratchWidget by lazy { ScratchWidget() }

    override fun initView() {
        val rootLayout: ConstraintLayout = binding.rootLayout
        // Attaches this fragment's widgets to the root layout, then registers the scratch widget
        // under the root_layout id.
        attachWidgets(this, rootLayout)
        widgetManager.addWidget(R.id.root_layout, scratchWidget)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fragment_scratch

}
