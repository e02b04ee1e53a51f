package com.applovin.exoplayer2.e;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. A media container extractor. */
public interface h_2 {
}
