/*
 * Groups persisted preferences about install time, app version and the first session, each with
 * its default value.
 */
package app.timesync

import app.prefs.Preference

object StorageKeys {
    val firstInstallTime = Preference("storage.FIRST_INSTALL_TIME", -1L)
    val firstVersionCode = Preference("storage.FIRST_VERSION_CODE", -1L)
    val currentVersionName = Preference("storage.CURRENT_VERSION_NAME", "")
    val currentVersionCode = Preference("storage.CURRENT_VERSION_CODE", 0)
    val firstSessionSinceInstallation = Preference("storage.FIRST_SESSION_SINCE_INSTALLATION", true)

    /**
     * Writes only while the flag is still true, so repeat calls skip the store.
     */
    fun clearFirstSessionFlag() {
        if (firstSessionSinceInstallation.value) {
            firstSessionSinceInstallation.value = false
        }
    }
}
