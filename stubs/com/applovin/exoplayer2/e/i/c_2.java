package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. The extractor set of one container format; this stand-in has no extractors. */
public final class c_2 {
    private c_2() {}

    public static h_2[] b() {
        return new h_2[0];
    }
}
