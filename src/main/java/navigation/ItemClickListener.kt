package navigation

import android.view.View
import com.belnotix.money.ui.view.BottomNavigation
import com.belnotix.money.ui.view.BottomNavigationItem

/**
 * Click on a tab of the bottom navigation: marks it as the selected page and item, then reports
 * the index to the navigation's itemCallback.
 */
class ItemClickListener(
    private val navigation: BottomNavigation,
    private val item: BottomNavigationItem,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        navigation.selectedPage = index
        navigation.layoutItemViews.forEach { (position, itemView) ->
            itemView.isSelected = position == index
        }
        navigation.itemCallback?.invoke(index)
    }
}
