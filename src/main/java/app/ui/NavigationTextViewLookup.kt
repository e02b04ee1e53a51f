/*
 * Finds the navigation_title TextView inside a bottom navigation item on each invocation.
 */
package app.ui

import android.widget.TextView
import com.belnotix.money.R
import com.belnotix.money.ui.view.BottomNavigationItem

class NavigationTextViewLookup(val item: BottomNavigationItem) : Function0<TextView> {
    override fun invoke(): TextView = item.findViewById(R.id.navigation_title)
}
