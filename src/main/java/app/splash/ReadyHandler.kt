/*
 * Ad-load callback that marks the ad loaded whatever its arguments are, tries to dismiss, and
 * returns false.
 */
package app.splash

class ReadyHandler(private val splashView: SplashView) : (Boolean, Any?) -> Boolean {
    override fun invoke(loaded: Boolean, data: Any?): Boolean {
        splashView.adLoaded = true
        splashView.dismissIfReady(false)
        return false
    }
}
