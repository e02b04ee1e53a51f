/*
 * Turns touches on a scratch view into erase strokes on the drawer's mask bitmap, counts the
 * erased share in coroutines, reports it to the listener and fades the cover once the threshold is
 * reached. The drawer's size callback, onSizeChanged, must run before any move or up event,
 * because it allocates mPixels and records the mask size that sampling reads. Touch handling and
 * sampling share erasePercent, touchEnabled and mPixels. After the fade, FadeEndListener recycles
 * the mask, and later sampling jobs see the recycled bitmap and stop.
 */
package app.scratch

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.core.CoreApplication
import com.norroro.money.ui.scratch.view.ScratchLayout
import app.debug.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs

class ScratchController : View.OnTouchListener, ScratchEraseDrawer.SizeListener {

    //--------------------------------------> property <--------------------------------------

    interface ScratchListener {

        fun onStart()

        fun onProgress(progress: Float)

        fun onCompleted()

    }

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Read lazily from the application context; moves shorter than this on both axes are ignored.
     */
    private val touchSlop by lazy {
        val configuration = ViewConfiguration.get(CoreApplication.getAppContext())
        configuration.scaledTouchSlop
    }
    /**
     * True once the mask has a size; the fade-end callback sets it back to false.
     */
    var available = false
    private var viewWidth = 0
    private var viewHeight = 0
    var config = ScratchConfig.DEFAULT
    var listener: ScratchListener? = null
    var layout: ScratchLayout? = null
    val drawer by lazy { ScratchEraseDrawer<View>() }
    /**
     * One int per mask pixel, sized width * height; for example, 300 x 200 gives 60000.
     */
    private lateinit var mPixels: IntArray
    var touchEnabled = false
    /**
     * Erased fraction from 0 to 1, rewritten by each sampling job; a job that finds the mask
     * recycled writes -1 here.
     */
    private var erasePercent = 0f
    /**
     * Set once the finished card's cover has faded out; cleared when the next card is shown.
     */
    var isFinished = false

    /**
     * Same flag as touchEnabled, under another name.
     */
    var isScratchEnabled: Boolean
        get() = touchEnabled
        set(value) {
            touchEnabled = value
        }

    /**
     * Same value as erasePercent, under another name.
     */
    var progress: Float
        get() = erasePercent
        set(value) {
            erasePercent = value
        }

    //--------------------------------------> function <--------------------------------------

    override fun onSizeChanged(width: Int, height: Int) {
        DebugLog.d("ScratchController", "onAvailable  -->  width = $width  height = $height")
        // Each new size resets progress and replaces the pixel buffer, so later counts use the new
        // dimensions.
        available = true
        erasePercent = 0f
        viewWidth = width
        viewHeight = height
        mPixels = IntArray(width * height)
        layout?.postInvalidate()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false for a null event or disabled touch leaves the event to other handlers.
        if (event == null) {
            return false
        }
        if (!touchEnabled) {
            return false
        }
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                DebugLog.d("ScratchEraseDrawer", "startErase  -->  x = $x  y = $y")
                drawer.mErasePath.reset()
                drawer.mErasePath.moveTo(x, y)
                // onStart fires only while nothing has been erased yet, so later strokes on a
                // partly scratched card do not repeat it.
                if (erasePercent == 0f) {
                    listener?.onStart()
                }
                layout?.invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(x - lastX).toInt()
                val dy = abs(y - lastY).toInt()
                // The offsets are truncated to Int before comparing. With a slop of 8, a move of
                // (5.0, 7.9) is ignored, while a move of (9.0, 0.0) extends the path.
                if (dx >= touchSlop || dy >= touchSlop) {
                    lastX = x
                    lastY = y
                    DebugLog.d("ScratchEraseDrawer", "erase  -->  x = $x  y = $y")
                    drawer.mErasePath.lineTo(x, y)
                    drawer.mMaskCanvas.drawPath(drawer.mErasePath, drawer.mErasePaint)


                    // 取样算百分比
                    DebugLog.scope().launch {
                        // The pixel count runs on Dispatchers.Default. For example, 30000
                        // transparent pixels in a 300 x 200 mask give 0.5.
                        erasePercent = withContext(Dispatchers.Default) {
                            val bitmap = drawer.mMaskBitmap
                            // The mask is recycled once the fade ends, so -1 marks this sample as
                            // skipped.
                            if (bitmap.isRecycled) {
                                //释放了
                                -1f
                            } else synchronized(mPixels) {
                                // One job at a time fills and counts the shared pixel buffer.
                                bitmap.getPixels(mPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight)
                                val length = mPixels.size
                                var transparentCount = 0f
                                for (i in 0 until length) {
                                    if (mPixels[i] == Color.TRANSPARENT) {
                                        transparentCount++
                                    }
                                }
                                // A zero-sized mask has length 0, and this branch returns 0 rather
                                // than dividing by zero.
                                var percent = if (transparentCount >= 0 && length > 0) {
                                    transparentCount / length
                                } else {
                                    0f
                                }
                                percent
                            }
                        }

                        // A skipped sample sends no progress update.
                        if (erasePercent < 0f) {
                            return@launch
                        }

                        listener?.onProgress(erasePercent)
                    }
                }
                layout?.invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                lastX = 0f
                lastY = 0f
                DebugLog.d("ScratchEraseDrawer", "stopErase")
                // Clearing the path keeps the next stroke from joining this one.
                drawer.mErasePath.reset()

                // 取样算百分比
                DebugLog.scope().launch {
                    // This is the same count as on move, and it is the only place where completion
                    // is checked.
                    erasePercent = withContext(Dispatchers.Default) {
                        val bitmap = drawer.mMaskBitmap
                        if (bitmap.isRecycled) {
                            //释放了
                            -1f
                        } else synchronized(mPixels) {
                            bitmap.getPixels(mPixels, 0, viewWidth, 0, 0, viewWidth, viewHeight)
                            val length = mPixels.size
                            var transparentCount = 0f
                            for (i in 0 until length) {
                                if (mPixels[i] == Color.TRANSPARENT) {
                                    transparentCount++
                                }
                            }
                            var percent = if (transparentCount >= 0 && length > 0) {
                                transparentCount / length
                            } else {
                                0f
                            }
                            percent
                        }
                    }

                    // A negative result means the mask was already recycled, so no progress is
                    // sent and no fade starts.
                    if (erasePercent < 0f) {
                        return@launch
                    }

                    listener?.onProgress(erasePercent)
                    // Several jobs can finish above the threshold, and clearing touchEnabled first
                    // lets only one of them start the fade. With completePercent 0.5, a result of
                    // 0.52 starts it.
                    if (erasePercent >= config.completePercent && touchEnabled) {
                        touchEnabled = false
                        val view = drawer.view
                        if (view != null) {

                            // 擦除完毕
                            val animator = ObjectAnimator.ofFloat(view, "alpha", view.alpha, 0f)
                            // The animator is kept on the drawer so that other code can reach it.
                            drawer.fadeAnimator = animator
                            // The duration comes from the drawer's config, not from this
                            // controller's config.
                            animator.duration = drawer.config.fadeDuration
                            // The faded mask is recycled, so the layout must stop drawing it.
                            animator.addListener(FadeEndListener(drawer) { available = false; isFinished = true; listener?.onCompleted() })
                            animator.start()
                        }
                    }
                }

                // Redraws at once; the sampling job above runs on its own.
                layout?.invalidate()
                return true
            }
        }
        // Other actions, such as cancel, are not handled and return false.
        return false
    }

}
