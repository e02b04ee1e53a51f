/*
 * A ConstraintLayout that masks everything it draws to a rounded rectangle or a circle, can stroke
 * an outline along that shape, and acts as a Checkable whose states pick the outline color. All
 * shared data lives in roundState. init fills it from styled attributes, and onSizeChanged builds
 * its bounds, path and touch region from the size and padding. dispatchDraw, draw and
 * dispatchTouchEvent then read those values. The radius and shape-mode setters re-run
 * onSizeChanged so the path follows them, while the color and width setters only invalidate.
 */
package com.norroro.app.libcommon.ui.view.round

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Checkable
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.shape.ShapeState
import app.shape.StrokeColorListener
import app.shape.ViewToggleListener
import com.norroro.app.libcommon.R

open class RoundConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), StrokeColorListener, Checkable {

    /**
     * Fields are used by role, not by name: strokeWidth carries the outline color, fillAlpha the
     * outline width in pixels, and shapeType the fallback color for state lookups.
     */
    val roundState: ShapeState = ShapeState()

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView)
            // fillType defaults to 1; onSizeChanged treats 2 as a circle and every other value as
            // a rounded rectangle.
            roundState.fillType = typedArray.getInteger(4, 1)
            // This one radius is the default for each of the four corner reads that follow, so any
            // corner left unset inherits it.
            val radius = typedArray.getDimension(3, ShapeState.zeroDp)
            val topLeft = typedArray.getDimension(7, radius)
            val topRight = typedArray.getDimension(8, radius)
            val bottomRight = typedArray.getDimension(1, radius)
            val bottomLeft = typedArray.getDimension(0, radius)
            // Path.addRoundRect takes an x and a y radius per corner, in top-left, top-right,
            // bottom-right, bottom-left order, so each corner value appears twice.
            roundState.cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            roundState.strokeColors = typedArray.getColorStateList(5)
            // With a color list, its default color becomes both the current outline color and the
            // fallback for getColorForState; without one, both are white.
            if (roundState.strokeColors != null) {
                roundState.strokeWidth = roundState.strokeColors!!.defaultColor
                roundState.shapeType = roundState.strokeColors!!.defaultColor
            } else {
                roundState.strokeWidth = Color.WHITE
                roundState.shapeType = Color.WHITE
            }
            // Read as whole pixels; the default 0 turns off the outline in dispatchDraw.
            roundState.fillAlpha = typedArray.getDimensionPixelSize(6, 0)
            roundState.clipEnabled = typedArray.getBoolean(2, false)
            typedArray.recycle()
        }
        roundState.paint.color = Color.WHITE
        roundState.paint.isAntiAlias = true
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw into an offscreen layer the size of bounds, so the DST modes below erase
        // only this view's pixels before restore composites the layer back.
        canvas.saveLayer(roundState.bounds, null, Canvas.ALL_SAVE_FLAG)
        super.dispatchDraw(canvas)
        // The stroke is centered on the path, so its width is doubled and only the inner half
        // survives the mask: fillAlpha 3 gives a 6 px stroke with 3 px inside the shape. DST_OUT
        // first erases the children under it, then SRC_OVER paints it in the outline color.
        if (roundState.fillAlpha > 0) {
            roundState.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            roundState.paint.color = Color.WHITE
            roundState.paint.strokeWidth = (roundState.fillAlpha * 2).toFloat()
            roundState.paint.style = Paint.Style.STROKE
            canvas.drawPath(roundState.path, roundState.paint)
            roundState.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            roundState.paint.color = roundState.strokeWidth
            roundState.paint.style = Paint.Style.STROKE
            canvas.drawPath(roundState.path, roundState.paint)
        }
        // For DST modes only the source alpha counts, so an opaque white fill marks exactly the
        // area to keep or erase.
        roundState.paint.color = Color.WHITE
        roundState.paint.style = Paint.Style.FILL
        // Both branches leave only the inside of the path. On API 27 and below, DST_IN with the
        // filled path keeps it; above that, DST_OUT erases the full view rectangle minus the path.
        if (Build.VERSION.SDK_INT <= 27) {
            roundState.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            canvas.drawPath(roundState.path, roundState.paint)
        } else {
            roundState.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            val last = android.graphics.Path()
            last.addRect(
                0f,
                0f,
                roundState.bounds.width().toInt().toFloat(),
                roundState.bounds.height().toInt().toFloat(),
                android.graphics.Path.Direction.CW,
            )
            last.op(
                roundState.path,
                android.graphics.Path.Op.DIFFERENCE,
            )
            canvas.drawPath(last, roundState.paint)
        }
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside the shape's region returns false, reporting the gesture as
                // unhandled to the parent. Later events of an accepted gesture skip this check.
                if (!roundState.region.contains(ev.x.toInt(), ev.y.toInt())) {
                    return false
                }
                refreshDrawableState()
            }

            MotionEvent.ACTION_UP -> {
                refreshDrawableState()
            }

            MotionEvent.ACTION_CANCEL -> {
                // Pressed is cleared explicitly on cancel so the next state refresh stops
                // resolving the pressed color.
                isPressed = false
                refreshDrawableState()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun draw(canvas: Canvas) {
        // With clipEnabled, the background is clipped too. dispatchDraw masks the children whether
        // or not this flag is set.
        if (roundState.clipEnabled) {
            canvas.save()
            canvas.clipPath(roundState.path)
            super.draw(canvas)
            canvas.restore()
        } else {
            super.draw(canvas)
        }
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // Collect the current view states to resolve the stateful stroke color
        val stateList = ArrayList<Int>()
        // state_checkable is added in every case; each other state is added only while it holds.
        stateList.add(android.R.attr.state_checkable)
        if (isChecked) {
            stateList.add(android.R.attr.state_checked)
        }
        if (isEnabled) {
            stateList.add(android.R.attr.state_enabled)
        }
        if (isFocused) {
            stateList.add(android.R.attr.state_focused)
        }
        if (isPressed) {
            stateList.add(android.R.attr.state_pressed)
        }
        if (isHovered) {
            stateList.add(android.R.attr.state_hovered)
        }
        if (isSelected) {
            stateList.add(android.R.attr.state_selected)
        }
        if (isActivated) {
            stateList.add(android.R.attr.state_activated)
        }
        if (hasWindowFocus()) {
            stateList.add(android.R.attr.state_window_focused)
        }
        val strokeColors: ColorStateList? = roundState.strokeColors
        // A missing or stateless list leaves the outline color as it is. Otherwise the matching
        // color, or shapeType when no entry matches, goes through setStrokeColor, which stores it
        // and invalidates.
        if (strokeColors != null && strokeColors.isStateful) {
            val states = IntArray(stateList.size)
            for (i in 0 until stateList.size) {
                states[i] = stateList[i]
            }
            setStrokeColor(roundState.strokeColors!!.getColorForState(states, roundState.shapeType))
        }
    }

    /**
     * Reports only the top-left x radius, which can differ from the other corners when they were
     * set one by one.
     */
    fun getRadius(): Float = roundState.cornerRadii[0]

    fun getShapeMode(): Int = roundState.fillType

    fun getStrokeColor(): Int = roundState.strokeWidth

    fun getStrokeWidth(): Int = roundState.fillAlpha

    override fun isChecked(): Boolean = roundState.isChecked

    /**
     * The path and touch region are built here; the radius and shape-mode setters rebuild them
     * through this at the current size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // bounds spans the whole view and sizes the layer and mask, while contentRect is inset by
        // padding and shapes the path, so padding ends up as an erased margin.
        roundState.bounds.set(0f, 0f, w.toFloat(), h.toFloat())
        val boundsWidth = roundState.bounds.width().toInt()
        val boundsHeight = roundState.bounds.height().toInt()
        val contentRect = RectF()
        contentRect.left = paddingLeft.toFloat()
        contentRect.top = paddingTop.toFloat()
        contentRect.right = (boundsWidth - paddingRight).toFloat()
        contentRect.bottom = (boundsHeight - paddingBottom).toFloat()
        roundState.path.reset()
        if (roundState.fillType == 2) {
            // Circle: radius is half of the shorter side of the padded area
            val radius = (if (contentRect.width() >= contentRect.height()) contentRect.height() else contentRect.width()) / 2
            // The center is the view's center, not the padded area's center. For example, a
            // 200x100 view with padding 10 gives a 180x80 area, a radius of 40 and a center of
            // (100, 50).
            val centerY = (boundsHeight / 2).toFloat()
            val center = PointF((boundsWidth / 2).toFloat(), centerY)
            // On API 27 and below, two bare moveTo calls to opposite view corners follow the
            // circle and add no drawn segment. Above that, a moveTo to the content's left edge
            // comes first, and top + radius equals centerY again, so both branches describe the
            // same circle.
            if (Build.VERSION.SDK_INT <= 27) {
                roundState.path.addCircle(center.x, center.y, radius, Path.Direction.CW)
                roundState.path.moveTo(0f, 0f)
                roundState.path.moveTo(boundsWidth.toFloat(), boundsHeight.toFloat())
            } else {
                val top = centerY - radius
                roundState.path.moveTo(contentRect.left, top)
                roundState.path.addCircle(center.x, top + radius, radius, Path.Direction.CW)
            }
        } else {
            roundState.path.addRoundRect(contentRect, roundState.cornerRadii, Path.Direction.CW)
        }
        // The touch region is the path intersected with the padded rectangle.
        val clipRegion = Region(contentRect.left.toInt(), contentRect.top.toInt(), contentRect.right.toInt(), contentRect.bottom.toInt())
        roundState.region.setPath(roundState.path, clipRegion)
    }

    override fun setChecked(checked: Boolean) {
        // Only a real change refreshes the drawable state, which re-resolves the outline color,
        // and notifies the listener; setting the same value again does nothing.
        if (roundState.isChecked != checked) {
            roundState.isChecked = checked
            refreshDrawableState()
            roundState.listener?.onViewToggled(this, roundState.isChecked)
        }
    }

    fun setClipBackground(clip: Boolean) {
        roundState.clipEnabled = clip
        invalidate()
    }

    fun setOnCheckedChangeListener(listener: ViewToggleListener) {
        // One listener is kept; a later call replaces it.
        roundState.listener = listener
    }

    fun setRadius(radius: Float) {
        // All eight values get the same radius, replacing any per-corner radii read from
        // attributes.
        roundState.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        // Before layout, width and height are 0, so the path stays empty until the framework
        // reports the real size.
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun setShapeMode(mode: Int) {
        roundState.fillType = mode
        onSizeChanged(width, height, width, height)
        invalidate()
    }

    override fun setStrokeColor(@ColorInt color: Int) {
        roundState.strokeWidth = color
        invalidate()
    }

    fun setStrokeWidth(width: Int) {
        // In pixels; 0 turns the outline off.
        roundState.fillAlpha = width
        invalidate()
    }

    override fun toggle() {
        // Assigning through the isChecked property routes the change into setChecked, with its
        // change check and listener call.
        isChecked = !roundState.isChecked
    }
}
