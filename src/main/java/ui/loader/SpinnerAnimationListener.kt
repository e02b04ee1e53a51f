/*
 * Forwards animator callbacks to optional actions. On start it runs startAction. On end it clears
 * the SpinBoard's spinning flag and then runs endAction. Repeat and cancel do nothing.
 */
package ui.loader

import android.animation.Animator
import spinboard.SpinBoard

class SpinnerAnimationListener constructor(
    val owner: SpinBoard,
    val endAction: (() -> Unit)?,
    val startAction: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        // Cleared before endAction runs, so the action sees the board as idle.
        owner.spinning = false
        if (endAction != null) {
            endAction.invoke()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        if (startAction != null) {
            startAction.invoke()
        }
    }
}
