/*
 * Removes the splash view from the context's root view and then runs the optional onDismiss
 * callback.
 */
package app.splash

import android.content.Context

class SplashDismissAction(
    val context: Context,
    val onDismiss: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        SplashView.removeSplashView(context)
        onDismiss?.invoke()
    }
}
