package app.reward3

import android.animation.Animator
import app.anim.AnimatorAdapter

/**
 * Only the end callback runs; Android also delivers it after a cancel.
 */
class AnimationEndListener(private val onEnd: () -> Unit) : AnimatorAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd.invoke()
    }
}
