package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. An object that can be stored in a Bundle; a_2 rebuilds one from a Bundle. */
public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
