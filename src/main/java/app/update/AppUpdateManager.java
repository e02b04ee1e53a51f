/*
 * Declares the update operations: querying update info and completing an update both return Tasks,
 * install state listeners are added and removed, and an update flow is launched from an Activity.
 */
package app.update;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {

    /**
     * In AppUpdateManagerImpl this Task comes from AppUpdateService.unavailableTask when the
     * service has no connection.
     */
    @NonNull
    Task<AppUpdateInfo> getAppUpdateInfo();

    @NonNull
    Task<Void> completeUpdate();

    void registerListener(@NonNull InstallStateListener listener);

    void unregisterListener(@NonNull InstallStateListener listener);

    /**
     * Returns whether the update flow was launched. Launching the intent can throw
     * SendIntentException.
     */
    boolean startUpdateFlowForResult(
            @NonNull AppUpdateInfo appUpdateInfo,
            int appUpdateType,
            @NonNull Activity activity,
            int requestCode)
            throws IntentSender.SendIntentException;
}
