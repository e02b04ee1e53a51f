/*
 * A ConstraintLayout whose corner radii, per-corner circular flags and outline belong to a
 * CornerClipHelper that reads the styled attributes when it is built. draw and dispatchDraw each
 * wrap their work in the same sequence: apply the clip, draw, clear outerPath, restore, then
 * stroke. Geometry setters and size changes rebuild the helper's path before invalidating, while
 * the stroke setters only invalidate.
 */
package com.norroro.design.widget.corner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.util.AttributeSet
import app.widget.tint.TintConstraintLayout
import view.clip.CornerClipHelper

open class CornerControllableConstraintLayout(context: Context, attrs: AttributeSet?) : TintConstraintLayout(context, attrs, 0, 0) {

    var cornerHelper: CornerClipHelper<CornerControllableConstraintLayout> = CornerClipHelper(this).also {
        it.loadStyle(attrs, 0, 0)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // restore runs only when clipNeeded holds, so the save count balances only if applyClip
        // saves in exactly that case.
        cornerHelper.applyClip(canvas)
        super.dispatchDraw(canvas)

        if (cornerHelper.clipNeeded) {
            canvas.drawPath(cornerHelper.outerPath, cornerHelper.clearPaint)
            canvas.restore()
        }

        // The stroke is drawn last, on top of the children and after any restore.
        cornerHelper.drawStroke(canvas)
    }

    /**
     * super.draw leads into dispatchDraw, so the children pass through the clip sequence twice,
     * nested inside the view-level pass that also covers the background.
     */
    override fun draw(canvas: Canvas) {
        canvas ?: return
        cornerHelper.applyClip(canvas)
        super.draw(canvas)

        if (cornerHelper.clipNeeded) {
            canvas.drawPath(cornerHelper.outerPath, cornerHelper.clearPaint)
            canvas.restore()
        }

        cornerHelper.drawStroke(canvas)
    }

    /**
     * Left and right in these getters and setters map to the helper's start and end fields.
     */
    fun getBottomLeftRadius(): Float {
        return cornerHelper.bottomStartRadius
    }

    fun getBottomRightRadius(): Float {
        return cornerHelper.bottomEndRadius
    }

    fun getRadius(): Float {
        return cornerHelper.cornerRadius
    }

    fun getStrokeColor(): ColorStateList? {
        return cornerHelper.strokeColor
    }

    fun getStrokeWidth(): Float {
        return cornerHelper.strokeWidth
    }

    fun getTopLeftRadius(): Float {
        return cornerHelper.topStartRadius
    }

    fun getTopRightRadius(): Float {
        return cornerHelper.topEndRadius
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilds the path for the new size, the same call every geometry setter below makes.
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setBottomLeftCircular(enabled: Boolean) {
        // Changing a circular flag alters the path, so it needs updatePath before invalidate, like
        // the radius setters.
        cornerHelper.bottomStartCorner = enabled
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setBottomLeftRadius(radius: Float) {
        cornerHelper.bottomStartRadius = radius
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setBottomRightCircular(enabled: Boolean) {
        cornerHelper.bottomEndCorner = enabled
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setBottomRightRadius(radius: Float) {
        cornerHelper.bottomEndRadius = radius
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setCircular(enabled: Boolean) {
        cornerHelper.circle = enabled
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setRadius(radius: Float) {
        cornerHelper.cornerRadius = radius
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setStrokeColor(strokeColor: Int) {
        // A single color becomes a one-entry ColorStateList, so it applies in every state.
        cornerHelper.strokeColor = ColorStateList.valueOf(strokeColor)
        cornerHelper.view.invalidate()
    }

    fun setStrokeColor(strokeColor: ColorStateList?) {
        // Null is passed through to the helper as it is.
        cornerHelper.strokeColor = strokeColor
        cornerHelper.view.invalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        cornerHelper.strokeWidth = strokeWidth
        cornerHelper.view.invalidate()
    }

    fun setTopLeftCircular(enabled: Boolean) {
        cornerHelper.topStartCorner = enabled
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setTopLeftRadius(radius: Float) {
        cornerHelper.topStartRadius = radius
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setTopRightCircular(enabled: Boolean) {
        cornerHelper.topEndCorner = enabled
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }

    fun setTopRightRadius(radius: Float) {
        cornerHelper.topEndRadius = radius
        cornerHelper.updatePath()
        cornerHelper.view.invalidate()
    }
}
