/*
 * Reads corner-rounding and stroke settings from CornerClipLayout attributes and turns them into
 * two rounded-rectangle paths over the view's bounds. updatePath must run after the view has a
 * size. It fills radii, sets clipNeeded, and rebuilds innerPath every time but outerPath only when
 * some corner is rounded. applyClip opens an offscreen layer when clipping is needed. drawStroke
 * outlines innerPath in the colour for the current drawable state.
 */
package view.clip

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import androidx.core.view.ViewCompat
import com.norroro.design.R
import androidx.appcompat.content.res.AppCompatResources
import styleable.TextStyleableHelper

class CornerClipHelper<T : View> constructor(view: T) : TextStyleableHelper<T>(view) {
    var circle: Boolean = false
    var topStartCorner: Boolean = false
    var topEndCorner: Boolean = false
    var bottomStartCorner: Boolean = false
    var bottomEndCorner: Boolean = false
    var strokeWidth: Float = 0f
    var strokeColor: ColorStateList? = null
    var cornerRadius: Float = 0f
    var topStartRadius: Float = 0f
    var topEndRadius: Float = 0f
    var bottomStartRadius: Float = 0f
    var bottomEndRadius: Float = 0f
    var clipNeeded: Boolean = false

    // Corner radii as x/y pairs: top-left, top-right, bottom-right, bottom-left.
    val radii = FloatArray(8)
    val outerPath = Path()
    val innerPath = Path()
    val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val bounds = RectF()

    init {
        // outerPath fills everything outside its rounded rectangle, and clearPaint's opaque
        // DST_OUT erases whatever it covers. Together they can cut the corners out of a layer.
        outerPath.fillType = Path.FillType.INVERSE_WINDING
        clearPaint.run {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        innerPath.fillType = Path.FillType.WINDING
        strokePaint.style = Paint.Style.STROKE
    }

    override fun loadAttributes(array: TypedArray) {
        circle = array.getBoolean(4, false)
        topStartCorner = array.getBoolean(8, false)
        topEndCorner = array.getBoolean(10, false)
        bottomStartCorner = array.getBoolean(0, false)
        bottomEndCorner = array.getBoolean(2, false)
        cornerRadius = array.getDimension(5, 0f)

        topStartRadius = array.getDimension(9, 0f)
        topEndRadius = array.getDimension(11, 0f)
        bottomStartRadius = array.getDimension(1, 0f)
        bottomEndRadius = array.getDimension(3, 0f)

        // A colour resource is resolved through AppCompatResources so that state lists load.
        // Otherwise a raw colour at the same index is read, and strokeColor is left unchanged when
        // neither is present.
        val resourceId = array.getResourceId(6, 0)
        if (resourceId != 0) {
            strokeColor = AppCompatResources.getColorStateList(view.context, resourceId)
        } else if (array.hasValue(6)) {
            strokeColor = array.getColorStateList(6)
        }
        strokeWidth = array.getDimension(7, 0f)
    }

    override fun getStyleableAttrs(): IntArray = R.styleable.CornerClipLayout

    fun drawStroke(canvas: Canvas) {
        if (strokeWidth > 0f) {
            // Skipped when no colour is set or the state's colour is 0, the fallback value, which
            // is also fully transparent black.
            strokeColor?.getColorForState(view.drawableState, 0)?.takeIf { it != 0 }?.let {
                // The stroke is centred on the path, which runs along the view bounds, so about
                // half of it falls outside them. Doubling the width leaves strokeWidth on the
                // inside.
                strokePaint.strokeWidth = strokeWidth * 2
                strokePaint.color = it
                canvas.drawPath(innerPath, strokePaint)
            }
        }
    }

    fun applyClip(canvas: Canvas) {
        if (clipNeeded) {
            // The save count is not kept, so the caller must restore this layer after drawing.
            canvas.saveLayer(0f, 0f, view.width.toFloat(), view.height.toFloat(), null)
        }
    }

    fun updatePath() {
        // Before layout this does nothing, and any earlier paths stay as they were.
        if (view.width > 0 && view.height > 0) {
            val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
            outerPath.reset()
            innerPath.reset()
            clipNeeded = false

            val width = view.width.toFloat()
            val height = view.height.toFloat()
            bounds.set(0f, 0f, width, height)

            // Cleared so radii from an earlier call never carry over.
            radii.fill(0f)
            // Half the shorter side, the largest radius that still fits. On a 100x60 view it is
            // 30.
            val minSide = minOf(width, height) / 2

            // Later steps override earlier ones for each corner: cornerRadius first, then the
            // per-corner radii, then circle, then the corner flags.
            if (cornerRadius > 0f) {
                radii[7] = cornerRadius
                radii[6] = radii[7]
                radii[5] = radii[6]
                radii[4] = radii[5]
                radii[3] = radii[4]
                radii[2] = radii[3]
                radii[1] = radii[2]
                radii[0] = radii[1]
                clipNeeded = true
            }
            // Start and end follow layout direction. In LTR topStart is top-left (radii 0 and 1),
            // and in RTL it is top-right (radii 2 and 3). The other corners swap the same way.
            if (topStartRadius > 0f) {
                if (isRtl) {
                    radii[3] = topStartRadius
                    radii[2] = radii[3]
                } else {
                    radii[1] = topStartRadius
                    radii[0] = radii[1]
                }
                clipNeeded = true
            }
            if (topEndRadius > 0f) {
                if (isRtl) {
                    radii[1] = topEndRadius
                    radii[0] = radii[1]
                } else {
                    radii[3] = topEndRadius
                    radii[2] = radii[3]
                }
                clipNeeded = true
            }
            if (bottomStartRadius > 0f) {
                if (isRtl) {
                    radii[5] = bottomStartRadius
                    radii[4] = radii[5]
                } else {
                    radii[7] = bottomStartRadius
                    radii[6] = radii[7]
                }
                clipNeeded = true
            }
            if (bottomEndRadius > 0f) {
                if (isRtl) {
                    radii[7] = bottomEndRadius
                    radii[6] = radii[7]
                } else {
                    radii[5] = bottomEndRadius
                    radii[4] = radii[5]
                }
                clipNeeded = true
            }
            // Sets all eight values to minSide, so a 100x60 view becomes a pill with fully round
            // ends of radius 30. Any corner flag after this changes nothing further.
            if (circle) {
                radii.fill(minSide)
                clipNeeded = true
            }
            // Each flag rounds its corner to minSide, replacing any radius set above.
            if (topStartCorner) {
                if (isRtl) {
                    radii[3] = minSide
                    radii[2] = radii[3]
                } else {
                    radii[1] = minSide
                    radii[0] = radii[1]
                }
                clipNeeded = true
            }
            if (topEndCorner) {
                if (isRtl) {
                    radii[1] = minSide
                    radii[0] = radii[1]
                } else {
                    radii[3] = minSide
                    radii[2] = radii[3]
                }
                clipNeeded = true
            }
            if (bottomStartCorner) {
                if (isRtl) {
                    radii[5] = minSide
                    radii[4] = radii[5]
                } else {
                    radii[7] = minSide
                    radii[6] = radii[7]
                }
                clipNeeded = true
            }
            if (bottomEndCorner) {
                if (isRtl) {
                    radii[7] = minSide
                    radii[6] = radii[7]
                } else {
                    radii[5] = minSide
                    radii[4] = radii[5]
                }
                clipNeeded = true
            }

            // With no rounding, outerPath stays reset and empty.
            if (clipNeeded) {
                outerPath.addRoundRect(bounds, radii, Path.Direction.CW)
            }
            // Built even when every radius is zero, so drawStroke can still outline a plain
            // rectangle.
            innerPath.addRoundRect(bounds, radii, Path.Direction.CW)
        }
    }
}
