package app.splash

/**
 * status 1: the splash is shown; 2: it is done.
 */
data class SplashEvent(val status: Int)
