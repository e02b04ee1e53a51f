package ui.loader

import android.content.Context
import spinboard.SpinBoard as PlaceholderView

/**
 * Can be passed wherever a () -> PlaceholderView is expected; each call creates a new view.
 */
class PlaceholderViewFactory(val context: Context) : Function0<PlaceholderView> {
    override fun invoke(): PlaceholderView {
        return PlaceholderView(context)
    }
}
