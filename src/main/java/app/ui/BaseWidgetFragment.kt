/*
 * Provides a fragment base that creates a widget manager for a given fragment and view and
 * attaches it as a child fragment. attachWidgets fills in the manager's host fragment, root view,
 * context, context provider and inflater. It then registers the manager's lifecycle callbacks,
 * commits it under its tag and stores it in widgetManager.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.reflect.BaseFragment
import app.viewmodel.ApplicationViewModel
import com.norroro.app.libwidgets.WidgetManager
import provider.ContextProvider

/**
 * Base fragment that attaches a widget manager to a fragment and its view
 * and registers it for the fragment's lifecycle events.
 */
abstract class BaseWidgetFragment<V : ViewDataBinding, VM : ApplicationViewModel> :
    BaseFragment<V, VM>() {

    /**
     * Set only by attachWidgets, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetManager: WidgetManager

    public override fun initImmersionBar() {}

    fun attachWidgets(fragment: Fragment, view: View) {
        val widgetManager = WidgetManager()
        val context = fragment.context
        if (!widgetManager.attached) {
            val manager: FragmentManager = fragment.childFragmentManager
            widgetManager.hostFragment = fragment
            widgetManager.rootView = view
            widgetManager.hostContext = context
            widgetManager.contextProvider = ContextProvider(context)
            widgetManager.inflater = LayoutInflater.from(context)
            // Registers non-recursively on the manager that holds the fragment, so nested
            // fragments are not reported. Registration is skipped when fragmentManager is null.
            fragment.fragmentManager?.registerFragmentLifecycleCallbacks(
                widgetManager.lifecycleCallbacks,
                false
            )
            // Commits synchronously so the manager is added before the method returns, and does
            // not throw if state is already saved.
            manager.beginTransaction()
                .add(widgetManager, WidgetManager.TAG)
                .commitNowAllowingStateLoss()
            widgetManager.attached = true
        }
        this.widgetManager = widgetManager
    }

}
