/*
 * Builds the splash progress animator, which runs integers 0 to 100 over 3000 ms with ease-in-out,
 * feeds each value to the progress bar and flags the view when it ends.
 */
package app.splash

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

class ProgressAnimatorFactory(
    private val splashView: SplashView
) : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return ValueAnimator.ofInt(0, 100).apply {
            duration = 3000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ProgressUpdateListener(splashView))
            addListener(AnimationEndListener(splashView))
        }
    }
}
