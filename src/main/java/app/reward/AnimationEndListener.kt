/*
 * Adapts a lambda into an animator listener that runs it when animation ends.
 */
package app.reward

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
