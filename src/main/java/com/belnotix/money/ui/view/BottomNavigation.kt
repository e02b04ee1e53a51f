/*
 * Bottom tab bar that inflates its layout and keys up to four BottomNavigationItem views by
 * position 0–3. The first item is always looked up, while items 1–3 are added only if the layout
 * contains them. Each item gets an ItemClickListener carrying its position. Programmatic selection
 * performs a click, so it follows the same path as a tap.
 */
package com.belnotix.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnotix.money.R
import navigation.ItemClickListener

class BottomNavigation(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    companion object {
        /**
         * 默认选中的页面
         */
        const val DEFAULT_SELECTED_PAGE = 0
    }

    var itemCallback: ((Int) -> Unit)? = null

    /**
     * Maps each position to its item view, and only positions present in the layout have an entry.
     */
    val layoutItemViews = HashMap<Int, BottomNavigationItem>()
    /**
     * Starts at -1, meaning no page has been selected yet.
     */
    var selectedPage = -1

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation, this, true)
        layoutItemViews[0] = findViewById(R.id.layout_scratch)
        findViewById<BottomNavigationItem?>(R.id.navigationItem2)?.let {
            layoutItemViews[1] = it
        }
        findViewById<BottomNavigationItem?>(R.id.navigationItem3)?.let {
            layoutItemViews[2] = it
        }
        findViewById<BottomNavigationItem?>(R.id.navigationItem4)?.let {
            layoutItemViews[3] = it
        }

        layoutItemViews.entries.forEach { (k, view) ->
            view.setOnClickListener(ItemClickListener(this, view, k))
        }

        // Runs after the listeners are attached, so the default page goes through the normal click
        // path. It also runs before itemCallback can be set by the host, because that property is
        // still null during init.
        selectItem(DEFAULT_SELECTED_PAGE)
    }

    fun selectItem(position: Int) {
        // Positions missing from the map are silently ignored.
        layoutItemViews[position]?.run {
            performClick()
        }
    }

    fun setItemClickCallback(callback: ((Int) -> Unit)) {
        itemCallback = callback
    }
}
