package com.ironsource.environment;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Stand-in for the ironSource SDK environment part (not served here): only what the app code calls. */
public final class h_2 {
    private h_2() {}

    /**
     * The advertising id and whether ad tracking is limited ("true"/"false"), from Google Play
     * services; null when they cannot be read. Must run off the main thread.
     */
    public static String[] C(Context context) {
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return new String[] {info.getId(), String.valueOf(info.isLimitAdTrackingEnabled())};
        } catch (Exception e) {
            return null;
        }
    }
}
