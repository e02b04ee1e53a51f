// Stand-in for the AnyThink SDK's ATInterstitial: load() succeeds after a short delay on the main
// thread; show() opens a plain full-screen "Ad" dialog (tap = click, close button = close).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StubAds;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;
    private final ATAdInfo adInfo = new ATAdInfo();

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets ready after the delay without any request, whereas AnyThink fetches an ad from its
     * networks.
     */
    public void load() {
        StubAds.later(() -> {
            if (StubAds.fail) {
                if (listener != null) listener.onInterstitialAdLoadFail(StubAds.loadError());
                return;
            }
            ready = true;
            if (listener != null) listener.onInterstitialAdLoaded();
        }, StubAds.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? adInfo : null);
    }

    /**
     * Shows a plain local dialog rather than the loaded network ad.
     */
    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onInterstitialAdVideoError(new com.anythink.core.api.AdError("4001", "not ready"));
            return;
        }
        ready = false;
        Dialog dialog = StubAds.fullScreen(activity,
                () -> {
                    if (listener != null) listener.onInterstitialAdClicked(adInfo);
                },
                () -> {
                    if (listener != null) listener.onInterstitialAdClose(adInfo);
                },
                null);
        dialog.show();
        if (listener != null) listener.onInterstitialAdShow(adInfo);
    }

    @Override
    public String toString() {
        return "ATInterstitial(" + placementId + ")";
    }
}
