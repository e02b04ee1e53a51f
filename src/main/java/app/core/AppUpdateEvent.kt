/*
 * Holds the version name and version code from before and after an app update.
 */
package app.core

data class AppUpdateEvent(
    val oldVersionName: String,
    val oldVersionCode: Int,
    val newVersionName: String,
    val newVersionCode: Int,
)
