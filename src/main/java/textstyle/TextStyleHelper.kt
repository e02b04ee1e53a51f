package textstyle

import android.content.res.TypedArray
import android.widget.TextView
import styleable.TextStyleableHelper

/**
 * Loads LiteTextView's own XML attributes. It declares none beyond AppCompatTextView's, which
 * the view has already read, so there is nothing to apply.
 */
class TextStyleHelper(view: TextView) : TextStyleableHelper<TextView>(view) {
    override fun getStyleableAttrs(): IntArray = IntArray(0)

    override fun loadAttributes(array: TypedArray) {}
}
