package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. Hears the end of a rewarded ad load. */
public class RewardedAdLoadCallback {
}
