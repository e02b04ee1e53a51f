package com.ironsource.mediationsdk.events;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. The events manager of one ad unit, one per process. */
public final class RewardedVideoEventsManager extends BaseEventsManager {
    private static final RewardedVideoEventsManager INSTANCE = new RewardedVideoEventsManager();

    private RewardedVideoEventsManager() {}

    public static RewardedVideoEventsManager getInstance() {
        return INSTANCE;
    }
}
