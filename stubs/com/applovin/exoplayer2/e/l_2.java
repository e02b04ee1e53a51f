package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. Makes the extractors to try on a media stream; a(uri, headers) may pick by the stream. */
public interface l_2 {
    h_2[] createExtractors();

    h_2[] a(Uri uri, Map map);
}
