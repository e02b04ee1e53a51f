package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val splashView: SplashView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Only sets the flag; dismissIfReady reads it but is not called here.
        splashView.animationFinished = true
    }
}
