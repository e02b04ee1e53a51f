package provider

import android.content.Context

/**
 * Hands the host's context to the widgets of a WidgetManager.
 */
class ContextProvider(val context: Context?) {
    fun get(): Context? = context
}
