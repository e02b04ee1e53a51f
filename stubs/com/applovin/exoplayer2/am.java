package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. A value stored in a Bundle; b(bundle) rebuilds it. */
public final class am implements g_2 {
    public final Bundle bundle;

    private am(Bundle bundle) {
        this.bundle = bundle;
    }

    public static am b(Bundle bundle) {
        return new am(new Bundle(bundle));
    }
}
