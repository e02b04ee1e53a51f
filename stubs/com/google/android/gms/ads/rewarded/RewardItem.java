package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. The reward a rewarded ad grants. */
public interface RewardItem {
}
