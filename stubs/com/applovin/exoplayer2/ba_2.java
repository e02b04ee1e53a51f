package com.applovin.exoplayer2;

import android.os.Bundle;

/** Stand-in for the AppLovin SDK's bundled ExoPlayer (not served here): only what the app code calls. A value with a nested part stored in a Bundle; c_2.b(bundle) rebuilds the part. */
public final class ba_2 {
    private ba_2() {}

    public static final class c_2 implements g_2 {
        public final Bundle bundle;

        private c_2(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(new Bundle(bundle));
        }
    }
}
