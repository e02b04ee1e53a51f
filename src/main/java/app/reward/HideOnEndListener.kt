/*
 * Hides the widget's Lottie view with GONE when the animation it is attached to ends, so the view
 * stops taking layout space.
 */
package app.reward

import android.animation.Animator
import android.view.View
import android.animation.AnimatorListenerAdapter

class HideOnEndListener(private val widget: RewardReceivedView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        widget.viewLottieAnimation.visibility = View.GONE
    }
}
