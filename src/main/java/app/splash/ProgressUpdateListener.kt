/*
 * Copies each animated value into progressValue and the progress bar; the Int cast holds because
 * the animator is built with ofInt.
 */
package app.splash

import android.animation.ValueAnimator

class ProgressUpdateListener(private val splashView: SplashView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        splashView.progressValue = animation.animatedValue as Int
        splashView.viewProgress.progress = splashView.progressValue
    }
}
