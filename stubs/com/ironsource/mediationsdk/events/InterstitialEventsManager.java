package com.ironsource.mediationsdk.events;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. The events manager of one ad unit, one per process. */
public final class InterstitialEventsManager extends BaseEventsManager {
    private static final InterstitialEventsManager INSTANCE = new InterstitialEventsManager();

    private InterstitialEventsManager() {}

    public static InterstitialEventsManager getInstance() {
        return INSTANCE;
    }
}
