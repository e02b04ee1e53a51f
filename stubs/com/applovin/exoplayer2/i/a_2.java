package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. A value stored in a Bundle; b(bundle) rebuilds it. */
public final class a_2 implements g_2 {
    public final Bundle bundle;

    private a_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(new Bundle(bundle));
    }
}
