package permissionlistener

/**
 * Hears the outcome of a permission page: the permissions asked for, granted or denied.
 */
interface PermissionListener {
    fun onGranted(permissions: Array<String>)
    fun onDenied(permissions: Array<String>)
}
