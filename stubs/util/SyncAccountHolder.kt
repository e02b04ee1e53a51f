// Stand-in for an outside account-sync / keep-alive SDK (not served): the members the app calls.
// It keeps what it is given and whether it was started; it syncs nothing.
package util

import android.app.Application

open class SyncAccountHolder {
    companion object {
        var application: Application? = null
        var started = false
            private set

        fun start() {
            started = application != null
        }
    }
}
