package styleable

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/**
 * Reads a view's styled attributes: loadStyle obtains the attributes listed by
 * getStyleableAttrs() and hands them to loadAttributes.
 */
abstract class TextStyleableHelper<T : View>(val view: T) {

    abstract fun loadAttributes(array: TypedArray)

    abstract fun getStyleableAttrs(): IntArray

    fun loadStyle(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val array = view.context.obtainStyledAttributes(attrs, getStyleableAttrs(), defStyleAttr, defStyleRes)
        try {
            loadAttributes(array)
        } finally {
            array.recycle()
        }
    }
}
