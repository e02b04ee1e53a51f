package app.reward3

import android.animation.Animator
import android.view.View
import anim.SimpleAnimatorListener

/**
 * Hides the lottie view when its animation ends, so it no longer takes up layout space.
 */
class HideOnEndListener(private val widget: RewardReceivedView) : SimpleAnimatorListener() {
    override fun onAnimationEnd(animation: Animator?) {
        widget.lottieViewOf.visibility = View.GONE
    }
}
