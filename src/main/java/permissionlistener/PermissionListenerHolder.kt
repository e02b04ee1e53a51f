package permissionlistener

import java.lang.ref.WeakReference

/**
 * The listener the next permission page reports to. Set it before starting the page; the page
 * clears it when it is destroyed.
 */
object PermissionListenerHolder {
    var listenerRef: WeakReference<PermissionListener>? = null
}
