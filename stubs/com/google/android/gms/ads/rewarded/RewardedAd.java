package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls.
 * A rewarded ad for one ad unit. No ad network is reachable here, so a load leaves nothing
 * loaded and show() has nothing to show.
 */
public final class RewardedAd {
    private final Context context;
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /**
     * The callback is never called here, while the SDK calls onRewardedAdLoaded or
     * onRewardedAdFailedToLoad.
     */
    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
    }
}
