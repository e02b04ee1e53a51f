/*
 * A text view that loads its style attributes through TextStyleHelper at construction, and also
 * passes each appearance resource id to TextAppearanceHelper.
 */
package com.norroro.design.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import textstyle.TextAppearanceHelper
import textstyle.TextAppearanceStyleable
import textstyle.TextStyleHelper

class LiteTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    var textStyleableHelper: TextStyleHelper = TextStyleHelper(this)

    var textAppearanceStyleable: TextAppearanceStyleable = TextAppearanceHelper(this)

    init {
        textStyleableHelper.loadStyle(attrs, 0, 0)
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        // The platform applies the appearance first, so the helper's changes take effect last.
        super.setTextAppearance(context, resId)
        textAppearanceStyleable.applyAppearance(resId)
    }
}
