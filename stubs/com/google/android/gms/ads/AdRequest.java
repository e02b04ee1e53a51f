package com.google.android.gms.ads;

import com.google.android.gms.ads.query.AdInfo;

/** Stand-in for the Google Mobile Ads SDK (not served here): only what the app code calls. An ad request, optionally carrying a prepared AdInfo. */
public final class AdRequest {
    public final AdInfo adInfo;

    private AdRequest(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public static final class Builder {
        private AdInfo adInfo;

        public Builder setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(adInfo);
        }
    }
}
