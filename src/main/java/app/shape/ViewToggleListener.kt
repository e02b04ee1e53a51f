/*
 * Callback told which view changed its checked state, and the new value.
 */
package app.shape

import android.view.View

interface ViewToggleListener {
    fun onViewToggled(view: View, checked: Boolean)
}
