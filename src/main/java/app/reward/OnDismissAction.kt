/*
 * Logs the dismissal under RewardDialog.LT, then calls the wrapped callback if one was given.
 */
package app.reward

import app.debug.DebugLog

class OnDismissAction(private val onDismiss: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        DebugLog.d(RewardDialog.LT, "onDismiss")
        onDismiss?.invoke()
    }
}
