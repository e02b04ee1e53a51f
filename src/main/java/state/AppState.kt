package state

import app.update.CompletionListener

/**
 * App-wide state of the update check. [updateCallback] hears how CheckForUpdateActivity's flow
 * ends; [current] is the state object of the running check.
 */
class AppState {
    companion object {
        @JvmField
        var updateCallback: CompletionListener? = null

        @JvmField
        var current: AppState? = null
    }
}
