package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. Hears interstitial events. */
public abstract class AdListener {
}
