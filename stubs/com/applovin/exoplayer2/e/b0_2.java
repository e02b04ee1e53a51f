package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. The default of l_2.a: the factory's extractors whatever the stream. */
public final class b0_2 {
    private b0_2() {}

    public static h_2[] a(l_2 factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
