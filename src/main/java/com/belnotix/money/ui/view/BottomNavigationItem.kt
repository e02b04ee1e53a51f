/*
 * A single bottom tab that inflates its layout and reads its icon and title from the
 * BottomNavigationItem styleable attributes. It can also show a numeric badge, whose view is found
 * lazily through NavigationTextViewLookup.
 */
package com.belnotix.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnotix.money.R
import app.ui.NavigationTextViewLookup

class BottomNavigationItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * 显示数字的角标
     */
    private val badgeViewLazy = lazy(NavigationTextViewLookup(this))
    /**
     * The lookup runs only on first access, which is the first setBadgeNumber call.
     */
    private val badgeView: TextView by badgeViewLazy

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.bottom_navigation_item, this, true)
        // Without attributes, neither the icon nor the title is set, not even the default icon.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BottomNavigationItem).run {
                // Index 0 holds the icon; if that attribute is absent, ic_navi_coloring is used.
                var imageResId = getResourceId(0, R.drawable.ic_navi_coloring)
                findViewById<AppCompatImageView>(R.id.ivItemImg)?.setImageResource(imageResId)
                var itemTitle: String? =
                    getString(1)
                findViewById<AppCompatTextView?>(R.id.tvItemTitle)?.text = itemTitle
                // Recycling after the reads releases the TypedArray, so no reads may follow this
                // call.
                recycle()
            }
        }
    }

    fun setBadgeNumber(num:Int){
        // Only positive counts show the badge: 3 displays "3", while 0 or -1 hides it and leaves
        // the old text in place.
        if (num>0){
            badgeView.visibility = VISIBLE
            badgeView.text = num.toString()
        }
        else{
            badgeView.visibility = GONE
        }
    }
}
