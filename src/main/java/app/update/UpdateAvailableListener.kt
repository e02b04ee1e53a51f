/*
 * On a successful info request, passes true only for UPDATE_AVAILABLE. Any other availability,
 * such as no update or an update in progress, gives false.
 */
package app.update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Hands the update check whether the store reports an update as available.
 */
class UpdateAvailableListener(private val action: (Boolean) -> Unit) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        action(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
}
