// Stand-in for the settings of an outside account-sync / keep-alive SDK (not served): the
// members the app sets.
package sync

import android.content.Context
import util.SyncAccountHolder

object SyncSettings {
    var context: Context? = null
    var listener: SyncAccountHolder? = null
}
