// Stand-in for the AnyThink SDK's ATNative: makeAdRequest() makes one NativeAd after a short delay
// on the main thread; getNativeAd() hands it out once.
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.StubAds;

public class ATNative {
    private final String placementId;
    private ATNativeNetworkListener listener;
    private NativeAd loaded;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    /**
     * Makes a local NativeAd after the delay without any request, whereas AnyThink loads one from
     * its networks.
     */
    public void makeAdRequest() {
        StubAds.later(() -> {
            if (StubAds.fail) {
                if (listener != null) listener.onNativeAdLoadFail(StubAds.loadError());
                return;
            }
            loaded = new NativeAd();
            if (listener != null) listener.onNativeAdLoaded();
        }, StubAds.loadDelayMs);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }

    /** Marks that the user reached a scene where an ad of the placement may show; nothing to do here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    @Override
    public String toString() {
        return "ATNative(" + placementId + ")";
    }
}
