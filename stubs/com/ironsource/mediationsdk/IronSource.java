package com.ironsource.mediationsdk;

/** Stand-in for the ironSource SDK (not served here): only what the app code calls. */
public final class IronSource {
    private IronSource() {}

    /** The ad units events are reported for. */
    public enum AD_UNIT {
        /**
         * The ironSource enum also has BANNER.
         */
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL
    }
}
