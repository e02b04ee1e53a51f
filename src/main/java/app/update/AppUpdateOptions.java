/*
 * Describes how an update flow is started, by update type and by whether asset pack deletion is
 * allowed; defaultOptions builds the usual options for a type.
 */
package app.update;

import androidx.annotation.NonNull;

/**
 * Options for {@link AppUpdateManager#startUpdateFlowForResult(AppUpdateInfo, int,
 * android.app.Activity, int)}
 */
public abstract class AppUpdateOptions {

    public abstract int appUpdateType();

    public abstract boolean allowAssetPackDeletion();

    @NonNull
    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        // Bit 1: appUpdateType set, bit 2: allowAssetPackDeletion set.
        byte setProperties = (byte) ((byte) (0 | 1) | 2);
        if (setProperties != 3) {
            StringBuilder missing = new StringBuilder();
            if ((setProperties & 1) == 0) {
                missing.append(" appUpdateType");
            }
            if ((setProperties & 2) == 0) {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // Any type value is accepted here, and getPendingIntent decides later whether it yields an
        // intent.
        return new SimpleAppUpdateOptions(appUpdateType, false);
    }
}
