/*
 * Keeps a view's background tinted by wrapping its background drawable with DrawableCompat. Tint
 * list and mode come from XML attributes, which are stored through ViewCompat, or from setTintList
 * and setTintMode at runtime. On API 21 the ViewCompat tint is applied; otherwise the runtime tint
 * is. The owning view must forward background changes, state changes and drawable verification
 * here.
 */
package app.widget.tint

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.norroro.design.R

class BackgroundTintHelper(val view: View) {

    /**
     * Runtime tint, created on the first setTintList or setTintMode call.
     */
    var tintInfo: TintInfo? = null
    /**
     * The unwrapped drawable last passed in, used only to skip repeated calls with the same
     * drawable.
     */
    var background: Drawable? = null
    /**
     * Wrapper from DrawableCompat.wrap; this is the drawable that receives the tint.
     */
    var backgroundDrawable: Drawable? = null

    fun setInternalBackgroundDrawable(drawable: Drawable?) {
        if (background == drawable) return
        background = drawable
        // The old wrapper stops calling back into the view, so it cannot invalidate the view after
        // being replaced.
        backgroundDrawable?.takeIf { it != drawable }?.let {
            it.callback = null
        }
        if (drawable != null) {
            backgroundDrawable = DrawableCompat.wrap(drawable)
            // Only a wrapper distinct from the original drawable gets the view as its callback; a
            // drawable returned unchanged keeps its existing callback.
            if (backgroundDrawable != drawable) backgroundDrawable?.callback = view
            applySupportBackgroundTint()
        } else backgroundDrawable = null
    }

    fun applySupportBackgroundTint() {
        val applied = backgroundDrawable?.let {
            // On any API level other than 21 this branch yields false, and the runtime tint below
            // is used instead.
            if (Build.VERSION.SDK_INT != 21) return@let false
            val tintList = ViewCompat.getBackgroundTintList(view)
            val tintMode = ViewCompat.getBackgroundTintMode(view)
            if (tintList != null) {
                DrawableCompat.setTintList(it, tintList)
                // A tint list given without a mode falls back to SRC_IN.
                DrawableCompat.setTintMode(it, tintMode ?: PorterDuff.Mode.SRC_IN)
            } else DrawableCompat.clearColorFilter(it)
            true
        } ?: false
        // On API 21 with a background present, the runtime tintInfo is never applied.
        if (applied) return
        tintInfo?.let {
            backgroundDrawable?.let { drawable ->
                drawable.mutate()
                if (it.hasTintList) {
                    DrawableCompat.setTintList(drawable, it.tintList)
                }
                if (it.hasTintMode) {
                    DrawableCompat.setTintMode(drawable, it.tintMode ?: PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        setInternalBackgroundDrawable(view.background)

        view.context.obtainStyledAttributes(
            attrs, R.styleable.attrIdsFourth, defStyleAttr, defStyleRes
        ).run {
            // Index 0 holds the tint list. Only a resource reference is applied, and
            // AppCompatResources is tried before the typed array.
            if (hasValue(0)) {
                getResourceId(0, 0).takeIf { it != 0 }?.let {
                    ViewCompat.setBackgroundTintList(
                        view, AppCompatResources.getColorStateList(view.context, it) ?: getColorStateList(0)
                    )
                }
            }
            if (hasValue(1)) {
                // Index 1 maps an int to a blend mode; for example, 5 gives SRC_IN. Any other
                // value, including the -1 default, passes null.
                val mode = when (getInt(1, -1)) {
                    3 -> PorterDuff.Mode.SRC_OVER
                    5 -> PorterDuff.Mode.SRC_IN
                    9 -> PorterDuff.Mode.SRC_ATOP
                    14 -> PorterDuff.Mode.MULTIPLY
                    15 -> PorterDuff.Mode.SCREEN
                    16 -> PorterDuff.Mode.ADD
                    else -> null
                }
                ViewCompat.setBackgroundTintMode(view, mode)
            }
            recycle()
        }
    }

    fun setTintList(tint: ColorStateList?) {
        // Reuses an existing TintInfo, so a mode set earlier is kept.
        tintInfo = (tintInfo ?: TintInfo()).apply {
            tintList = tint
            hasTintList = true
        }
        applySupportBackgroundTint()
    }

    fun setTintMode(tintMode: PorterDuff.Mode?) {
        tintInfo = (tintInfo ?: TintInfo()).apply {
            this.tintMode = tintMode
            hasTintMode = true
        }
        applySupportBackgroundTint()
    }

    /**
     * hasTintList and hasTintMode record which fields were set, so an explicitly set null differs
     * from a value never set.
     */
    class TintInfo {
        var tintList: ColorStateList? = null
        var tintMode: PorterDuff.Mode? = null
        var hasTintMode = false
        var hasTintList = false
    }
}
