/*
 * Holds the widgets of one host fragment. Other code fills hostFragment, rootView and a context
 * source, and lifecycleCallbacks has to be registered with a FragmentManager for the host's
 * view-destroyed event to end the widgets.
 */
package com.norroro.app.libwidgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import provider.ContextProvider

/**
 * Headless fragment that keeps the widgets of its host fragment. Each widget's layout is
 * inflated into a container of the host's view; the widgets are destroyed with the host's view.
 */
class WidgetManager : Fragment() {

    var attached = false
    var hostFragment: Fragment? = null
    var rootView: View? = null
    var hostContext: Context? = null
    var contextProvider: ContextProvider? = null
    var inflater: LayoutInflater? = null

    private val widgets = ArrayList<Widget>()

    val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
            if (f === hostFragment) {
                // Unregistering first means the destruction of one host view is handled only once.
                fm.unregisterFragmentLifecycleCallbacks(this)
                destroyWidgets()
            }
        }
    }

    fun addWidget(containerId: Int, widget: Widget) {
        // Does nothing when the root view or container is missing, or when neither contextProvider
        // nor hostContext gives a context; the provider is preferred.
        val container = rootView?.findViewById<ViewGroup>(containerId) ?: return
        val context = contextProvider?.get() ?: hostContext ?: return
        val layoutInflater = inflater ?: LayoutInflater.from(context)
        // Inflating with attachToRoot false and then adding the view keeps the container's layout
        // params and adds the view only once.
        val view = layoutInflater.inflate(widget.getLayoutId(), container, false)
        container.addView(view)
        widget.view = view
        widget.context = context
        widgets.add(widget)
        widget.onCreate()
    }

    private fun destroyWidgets() {
        widgets.forEach { it.onDestroy() }
        widgets.clear()
    }

    companion object {
        const val TAG = "WidgetManager"
    }
}
