/*
 * Relays Play Core in-app update install states to a CheckForUpdateActivity and to the optional
 * static AppState.updateCallback. Downloading sets the activity's isUpdating flag once and reports
 * a start; a finished download triggers completeUpdate and a completion callback; cancellation or
 * failure reports a cancel and finishes the activity with the status; a completed install finishes
 * it too. The listener holds no state of its own beyond the activity reference.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.norroro.app.libcommon.checkupdate.CheckForUpdateActivity;

import state.AppState;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    /**
     * Provides the update manager, the isUpdating flag and finishActivity that the handled states
     * rely on.
     */
    public final CheckForUpdateActivity activity;

    /**
     * Acts only on DOWNLOADING, DOWNLOADED, CANCELED, FAILED and INSTALLED; others are ignored.
     */
    @Override
    public final void onStateUpdate(InstallState obj) {
        CheckForUpdateActivity checkForUpdateActivity = this.activity;
        InstallState installState = (InstallState) obj;
        int i = CheckForUpdateActivity.DEFAULT_VALUE;
        // Fails fast with a Kotlin null-check exception when the activity or the state is null.
        Intrinsics.checkNotNullParameter(checkForUpdateActivity, "this$0");
        Intrinsics.checkNotNullParameter(installState, "state");
        StringBuilder message = new StringBuilder("InstallStateUpdatedListener, state = ");
        message.append(installState);
        // DOWNLOADING carries the download progress that is read at the end of this branch.
        if (installState.installStatus() != InstallStatus.DOWNLOADING) {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                com.google.android.play.core.appupdate.AppUpdateManager updateManager = checkForUpdateActivity.appUpdateManager;
                // Without an update manager, completeUpdate is skipped, yet onCompleted still
                // fires.
                if (updateManager != null) {
                    updateManager.completeUpdate();
                }
                // AppState.updateCallback is optional; every listener call here is skipped
                // when it is null.
                CompletionListener completionListener = AppState.updateCallback;
                if (completionListener != null) {
                    completionListener.onCompleted();
                }
            } else if (installState.installStatus() == InstallStatus.CANCELED || installState.installStatus() == InstallStatus.FAILED) {
                CompletionListener completionListener2 = AppState.updateCallback;
                if (completionListener2 != null) {
                    completionListener2.onCanceled();
                }
                StringBuilder error = new StringBuilder("install state is error, installStatus = ");
                error.append(installState.installStatus());
                // Finishes with a message carrying the numeric status, such as the FAILED code.
                checkForUpdateActivity.finishActivity(error.toString());
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                checkForUpdateActivity.finishActivity("installed");
            }
        } else {
            // The flag is never cleared here, so onStart fires once per activity however many
            // progress updates arrive.
            if (!checkForUpdateActivity.isUpdating) {
                checkForUpdateActivity.isUpdating = true;
                CompletionListener completionListener3 = AppState.updateCallback;
                if (completionListener3 != null) {
                    completionListener3.onStart();
                }
            }
            // The byte counts are read on every DOWNLOADING update.
            long bytesDownloaded = installState.bytesDownloaded();
            long totalBytesToDownload = installState.totalBytesToDownload();
            new StringBuilder("InstallStateUpdatedListener, bytesDownloaded = ").append(bytesDownloaded).append(
                    ",totalBytesToDownload = ").append(totalBytesToDownload).append(' ');
        }
    }

    /**
     * Stores the activity without checks; a null activity only fails later in onStateUpdate.
     */
    public InstallStateListener(CheckForUpdateActivity checkForUpdateActivity) {
        this.activity = checkForUpdateActivity;
    }
}
