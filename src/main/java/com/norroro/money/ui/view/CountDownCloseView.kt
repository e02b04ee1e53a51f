package com.norroro.money.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A close button that first counts down: it shows the seconds left, reports each of them to
 * countDownCallback, and takes clicks (showing a close mark) once the count reaches 0.
 */
class CountDownCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var countDownSeconds = DEFAULT_SECONDS

    var countDownCallback: ((Int) -> Unit)? = null

    private var secondsLeft = 0

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            showSecondsLeft()
            if (secondsLeft > 0) {
                postDelayed(this, 1000L)
            }
        }
    }

    init {
        gravity = Gravity.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        secondsLeft = countDownSeconds
        showSecondsLeft()
        if (secondsLeft > 0) {
            postDelayed(tick, 1000L)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }

    private fun showSecondsLeft() {
        val finished = secondsLeft <= 0
        text = if (finished) CLOSE_MARK else secondsLeft.toString()
        isEnabled = finished
        isClickable = finished
        countDownCallback?.invoke(secondsLeft)
    }

    companion object {
        const val DEFAULT_SECONDS = 3
        private const val CLOSE_MARK = "\u00D7"
    }
}
