package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds fixed spacing (in pixels, Int or Float) around every list item.
 */
class SpaceItemDecoration(
    private val left: Number,
    private val top: Number,
    private val right: Number,
    private val bottom: Number
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }
}
