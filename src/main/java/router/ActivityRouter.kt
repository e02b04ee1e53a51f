package router

import android.app.Activity

/**
 * The app's main screen, set at start.
 */
object ActivityRouter {
    var mainActivityClass: Class<out Activity>? = null
}
