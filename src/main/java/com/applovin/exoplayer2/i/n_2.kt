package com.applovin.exoplayer2.i

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The app's own listener (R8 placed it under this package): hands the update check whether the
 * store reports an update as available.
 */
class n_2(private val action: (Boolean) -> Unit) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        action(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
    }
}
