// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust), which is not served. Only what
// the app calls: it keeps the config and whether an activity of the app is in the foreground.
package com.adjust.sdk;

import android.util.Log;

public final class Adjust {

    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    /**
     * Stores the config and logs only, whereas Adjust itself starts the SDK and session tracking.
     */
    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        if (adjustConfig.logLevel != LogLevel.SUPRESS) {
            Log.i("Adjust", "onCreate, environment=" + adjustConfig.environment);
        }
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }
}
