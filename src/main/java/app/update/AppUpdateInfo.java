/*
 * Holds an immutable snapshot of one update check: availability, version code, install status,
 * priority, staleness, download progress and four pending intents, two direct and two fallback.
 * getPendingIntent picks the intent for an update type from the given options, and
 * isUpdateTypeAllowed turns that choice into a yes or no using default options for the type. The
 * only mutable state is updateFlowInProgress, which the manager sets when it launches a flow from
 * this snapshot, so the same snapshot cannot start a second flow.
 */
package app.update;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.play.core.install.model.AppUpdateType;

public class AppUpdateInfo {

    public final int updateAvailability;

    public final int availableVersionCode;

    @Nullable
    public final Integer installStatus;

    public final long updatePriority;

    public final long totalBytesToDownload;

    public final long bytesDownloaded;

    public final long clientVersionStalenessDays;

    @Nullable public final PendingIntent immediateUpdateIntent;

    @Nullable public final PendingIntent flexibleUpdateIntent;

    @Nullable public final PendingIntent immediateFallbackIntent;

    @Nullable public final PendingIntent flexibleFallbackIntent;

    // Set once an update flow has been started with this info.
    public boolean updateFlowInProgress = false;

    /**
     * True exactly when getPendingIntent returns a non-null intent for the type under default
     * options, so any type other than FLEXIBLE or IMMEDIATE gives false.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return getPendingIntent(AppUpdateOptions.defaultOptions(appUpdateType)) != null;
    }

    /**
     * FLEXIBLE uses the flexible intents, IMMEDIATE the immediate ones, and any other type yields
     * null.
     * A direct intent always wins over its fallback.
     */
    @Nullable
    public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
        if (appUpdateOptions.appUpdateType() == AppUpdateType.FLEXIBLE) {
            if (flexibleUpdateIntent != null) {
                return flexibleUpdateIntent;
            }
            // The fallback is considered only when the direct intent is missing and the options
            // permit it.
            if (isFallbackEligible(appUpdateOptions)) {
                return flexibleFallbackIntent;
            }
            return null;
        }
        if (appUpdateOptions.appUpdateType() == AppUpdateType.IMMEDIATE) {
            if (immediateUpdateIntent != null) {
                return immediateUpdateIntent;
            }
            if (isFallbackEligible(appUpdateOptions)) {
                return immediateFallbackIntent;
            }
        }
        // Reached for IMMEDIATE with no usable intent and for any unrecognised type.
        return null;
    }

    public final boolean isFallbackEligible(AppUpdateOptions appUpdateOptions) {
        // Needs both permission to delete asset packs and downloaded bytes not above the total:
        // 300 of 500 passes, 600 of 500 fails, and equal values, including 0 and 0, pass.
        return appUpdateOptions.allowAssetPackDeletion() && bytesDownloaded <= totalBytesToDownload;
    }

    /**
     * packageName, status and flag are accepted but not stored.
     */
    public AppUpdateInfo(
            @NonNull String packageName,
            int availableVersionCode,
            int updateAvailability,
            int status,
            @Nullable Integer installStatus,
            int flag,
            long updatePriority,
            long clientVersionStalenessDays,
            long bytesDownloaded,
            long totalBytesToDownload,
            @Nullable PendingIntent immediateUpdateIntent,
            @Nullable PendingIntent flexibleUpdateIntent,
            @Nullable PendingIntent immediateFallbackIntent,
            @Nullable PendingIntent flexibleFallbackIntent) {
        this.availableVersionCode = availableVersionCode;
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.updatePriority = updatePriority;
        this.clientVersionStalenessDays = clientVersionStalenessDays;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.immediateUpdateIntent = immediateUpdateIntent;
        this.flexibleUpdateIntent = flexibleUpdateIntent;
        this.immediateFallbackIntent = immediateFallbackIntent;
        this.flexibleFallbackIntent = flexibleFallbackIntent;
    }
}
