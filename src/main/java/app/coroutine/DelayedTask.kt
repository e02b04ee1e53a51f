/*
 * Wraps a SplashView in a Runnable, so that a posted timeout can end the splash on whatever thread
 * or handler it is queued to.
 */
package app.coroutine

import app.splash.SplashView

/**
 * Posted by SplashView: when it runs, the splash is dismissed whether or not the ad is ready.
 * kind is the task kind SplashView passes (3); it selects nothing else here.
 */
class DelayedTask(private val splashView: SplashView, private val kind: Int) : Runnable {
    override fun run() {
        splashView.dismissIfReady(true)
    }
}
