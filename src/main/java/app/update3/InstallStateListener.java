package app.update3;

import android.support.v4.media.e_2;

import com.google.android.play.core.install.InstallState;
import com.norroro.app.libcommon.checkupdate.CheckForUpdateActivity;

import app.state.AppState;
import ed.i_2;
import z5.a_2;

public final class InstallStateListener implements a_2 {
    public final CheckForUpdateActivity activity;

    /**
     * Only status codes 2, 11, 6, 5 and 4 are acted on; any other status is ignored.
     */
    @Override
    public final void a(Object obj) {
        CheckForUpdateActivity checkForUpdateActivity = this.activity;
        InstallState installState = (InstallState) obj;
        int i = CheckForUpdateActivity.DEFAULT_FLAGS;
        i_2.e(checkForUpdateActivity, "this$0");
        i_2.e(installState, "state");
        StringBuilder message = e_2.a("InstallStateUpdatedListener, state = ");
        message.append(installState);
        // Status 2 carries the download progress that is read at the end of this branch.
        if (installState.c() != 2) {
            if (installState.c() == 11) {
                v5.b_2 updateManager = checkForUpdateActivity.appUpdateManager;
                // The manager may not be set yet, so it is checked before use.
                if (updateManager != null) {
                    updateManager.a();
                }
                // AppState.completionListener is optional; every listener call here is skipped
                // when it is null.
                CompletionListener completionListener = AppState.completionListener;
                if (completionListener != null) {
                    completionListener.onCompleted();
                }
            } else if (installState.c() == 6 || installState.c() == 5) {
                CompletionListener completionListener2 = AppState.completionListener;
                if (completionListener2 != null) {
                    completionListener2.onCanceled();
                }
                StringBuilder error = e_2.a("install state is error, installStatus = ");
                error.append(installState.c());
                checkForUpdateActivity.finishActivity(error.toString());
            } else if (installState.c() == 4) {
                checkForUpdateActivity.finishActivity("installed");
            }
        } else {
            // Setting isUpdating here means this listener call happens at most once for this
            // activity unless the flag is cleared elsewhere.
            if (!checkForUpdateActivity.isUpdating) {
                checkForUpdateActivity.isUpdating = true;
                CompletionListener completionListener3 = AppState.completionListener;
                if (completionListener3 != null) {
                    completionListener3.onFailed();
                }
            }
            long bytesDownloaded = installState.a();
            long totalBytesToDownload = installState.e();
            android.support.v4.media.b_2.c("InstallStateUpdatedListener, bytesDownloaded = ", bytesDownloaded,
                    ",totalBytesToDownload = ").append(totalBytesToDownload).append(' ');
        }
    }

    public InstallStateListener(CheckForUpdateActivity checkForUpdateActivity) {
        this.activity = checkForUpdateActivity;
    }
}
