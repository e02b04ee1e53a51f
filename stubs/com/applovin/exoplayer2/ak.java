package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. A value stored in a Bundle, rebuilt by its constructor. */
public final class ak implements g_2 {
    public final Bundle bundle;

    public ak(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
