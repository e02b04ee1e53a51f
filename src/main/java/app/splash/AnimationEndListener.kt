package app.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(private val splashView: SplashView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Sets the flag, then dismisses if the ad is already ready.
        splashView.animationFinished = true
        splashView.dismissIfReady(false)
    }
}
