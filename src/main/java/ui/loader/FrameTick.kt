package ui.loader

/**
 * A view's frame tick; kind 3 is SpinnerView's: redraw, then run again after the view's frame
 * delay.
 */
class FrameTick(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val view = target as SpinnerView
                view.invalidate()
                view.postDelayed(this, view.frameDelay)
            }
        }
    }
}
