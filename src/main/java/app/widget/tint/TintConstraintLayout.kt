/*
 * ConstraintLayout that hands background tinting to a BackgroundTintHelper, forwarding background
 * changes, drawable state changes and drawable verification to it.
 */
package app.widget.tint

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class TintConstraintLayout(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Nullable because the superclass constructor can set the background before this property and
     * the init block run; loadFromAttributes then picks up that earlier background.
     */
    var tintHelper: BackgroundTintHelper? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        tintHelper = BackgroundTintHelper(this).apply { loadFromAttributes(attrs, defStyleAttr, defStyleRes) }
    }

    override fun setBackgroundDrawable(background: Drawable?) {
        super.setBackgroundDrawable(background)
        tintHelper?.setInternalBackgroundDrawable(background)
    }

    /**
     * Returns only the runtime tint stored by setSupportBackgroundTintList, not a tint loaded from
     * XML.
     */
    fun getSupportBackgroundTintList(): ColorStateList? = tintHelper?.let { it.tintInfo?.tintList }

    fun getSupportBackgroundTintMode(): PorterDuff.Mode? =
        tintHelper?.let { it.tintInfo?.tintMode }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Reapplying after a state change lets state-dependent tint colours follow the new
        // drawable state.
        tintHelper?.applySupportBackgroundTint()
    }

    fun setSupportBackgroundTintList(tint: ColorStateList?) {
        tintHelper?.setTintList(tint)
    }

    fun setSupportBackgroundTintMode(tintMode: PorterDuff.Mode?) {
        tintHelper?.setTintMode(tintMode)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the wrapped drawable lets its invalidations redraw this view.
        return tintHelper?.backgroundDrawable === who || super.verifyDrawable(who)
    }
}
