/*
 * Holds the two option values fixed at construction and returns them unchanged. appUpdateType is
 * stored as passed, with no check against the known update types.
 */
package app.update;

/**
 * Plain value holder for {@link AppUpdateOptions}.
 */
public final class SimpleAppUpdateOptions extends AppUpdateOptions {

    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    public SimpleAppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public int appUpdateType() {
        return appUpdateType;
    }

    @Override
    public boolean allowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }
}
