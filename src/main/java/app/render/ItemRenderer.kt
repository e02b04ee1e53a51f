package app.render

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import g6.c_2

abstract class ItemRenderer : c_2 {
    /**
     * Null when b has nothing for the type. d instead casts c's value and throws if it is not a
     * Set.
     */
    override fun a(type: Class<*>): Any? = b(type)?.get()

    override fun d(type: Class<*>): Set<*> = c(type).get() as Set<*>

    abstract fun applyTypeface(typeface: Typeface, bold: Boolean)
    abstract fun setSpanCount(count: Int)
    abstract fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bindViewHolder(vh: RecyclerView.ViewHolder, item: Any)
    abstract fun createPath(x1: Float, y1: Float, x2: Float, y2: Float): Path
}
