/*
 * Draws a ring loader: a background bitmap plus a circle of dotCount dot bitmaps, alternating blue
 * and purple, whose colours swap on each redraw. onMeasure sets the radius, origin offset and
 * inset that onDraw reads. Attaching to a window queues frameTick after frameDelay milliseconds,
 * and detaching removes it.
 */
package ui.loader

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import app.render.DefaultRenderer
import app.render.ValueRenderer
import com.belnotix.money.R
import kotlin.math.min

class SpinnerView : View {
    var radius: Int = 0
    var offsetX: Int = 0
    var offsetY: Int = 0
    var blinkToggle: Boolean = false
    var dotInset: Int = 0
    var dotCount: Int = 24
    val frameDelay = 500L
    private val bitmapSpinBg by lazy { BitmapFactory.decodeResource(resources, R.drawable.spin_ring_bg) }
    private val rectSpinBg by lazy { Rect(0, 0, 0, 0) }
    private val bitmapBluePoint by lazy { BitmapFactory.decodeResource(resources, R.drawable.spin_light_blue) }
    private val bitmapPurplePoint by lazy { BitmapFactory.decodeResource(resources, R.drawable.spin_light_purple) }
    private val paint by lazy { Paint().apply { isAntiAlias = true } }
    val frameTick: Runnable = FrameTick(this, 3)

    companion object {
        const val DEFAULT_STATE = 0
    }

    constructor(context: Context) : super(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first stops a repeated attach from queuing a second frameTick, and invalidate
        // draws the first frame at once.
        removeCallbacks(frameTick)
        invalidate()
        postDelayed(frameTick, frameDelay)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(frameTick)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            translate(offsetX.toFloat(), offsetY.toFloat())
            drawBitmap(bitmapSpinBg, null, rectSpinBg, paint)
            // Flipped once per draw and once per dot. With the default 24 dots that is 25 flips
            // per draw, so the first dot's colour swaps every frame: dot 0 is blue on one draw and
            // purple on the next.
            blinkToggle = !blinkToggle
            val angleStep = 360.0 / dotCount

            for (i in 0..dotCount - 1) {
                // True gives a ValueRenderer built from the blue bitmap; false gives
                // DefaultRenderer, which maps to the purple bitmap.
                val bitmap = (when (val option = if (blinkToggle) {
                    ValueRenderer(bitmapBluePoint)
                } else {
                    DefaultRenderer
                }) {
                    is DefaultRenderer -> bitmapPurplePoint
                    is ValueRenderer -> option.value
                })

                // Angle 0 puts dot 0 straight below the origin, since x comes from sine and y from
                // cosine. Half the bitmap size is subtracted so each dot is centred on the circle.
                val x = (radius - dotInset) * Math.sin(i * angleStep * Math.PI / 180.0) - bitmap.width / 2
                val y = (radius - dotInset) * Math.cos(i * angleStep * Math.PI / 180.0) - bitmap.height / 2
                drawBitmap(bitmap, x.toFloat(), y.toFloat(), paint)
                blinkToggle = !blinkToggle
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 200x300 measure gives radius 100, origin (100,100), dotInset 16, and dots on
        // a circle of radius 84, spaced 15 degrees apart.
        radius = min(measuredWidth, measuredHeight) / 2
        offsetX = radius
        offsetY = radius
        dotInset = (radius * 0.165).toInt()
        rectSpinBg.set(-radius, -radius, radius, radius)
    }
}
