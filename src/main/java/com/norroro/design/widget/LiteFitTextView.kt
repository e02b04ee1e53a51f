/*
 * Shrinks the text size one pixel at a time until the text fits on a single line within the width
 * minus horizontal padding, stopping at the 6 px floor. Each call starts again from
 * defaultTextSize, so a shorter string can grow back.
 */
package com.norroro.design.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class LiteFitTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    /** Text paint */
    var fitPaint: Paint = TextPaint().apply { set(this@LiteFitTextView.paint) }

    /** Text default size */
    var defaultTextSize: Float = textSize

    /** Text min size */
    val minTextSize: Float = 6f

    /**
     * Sizes are pixels. The result is divided by scaledDensity because setTextSize(Float) takes
     * sp: 30 px at scaledDensity 2 applies 15 sp.
     */
    fun fitText(text: String, textViewWidth: Int) {
        // Before layout the width is 0, so setText calls return here until onSizeChanged supplies
        // a width.
        if (textViewWidth <= 0) return

        // 计算可用宽度
        val targetWidth = textViewWidth - paddingLeft - paddingRight

        // 初始化字体大小
        var fontSize = defaultTextSize
        fitPaint.textSize = fontSize

        // 逐步减小字体直到文本宽度小于等于 TextView 的可用宽度，最小不低于 minTextSize
        while (fitPaint.measureText(text) > targetWidth) {
            fontSize -= 1 // 逐渐减小字体大小
            // Reaching the floor stops at minTextSize even if the text still overflows.
            if (fontSize <= minTextSize) {
                fontSize = minTextSize
                break
            }
            fitPaint.textSize = fontSize
        }

        // 设置调整后的字体大小
        setTextSize(fontSize / context.resources.displayMetrics.scaledDensity)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // 在视图尺寸发生变化时调整文本大小
        if (w != oldw) fitText(text.toString(), w)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // 在设置文本时调整文本大小
        fitText(text?.toString() ?: "", width)
    }
}
