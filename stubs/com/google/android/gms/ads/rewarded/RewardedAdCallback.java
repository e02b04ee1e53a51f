package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. Hears a shown rewarded ad. */
public abstract class RewardedAdCallback {
    public abstract void onUserEarnedReward(RewardItem rewardItem);
}
