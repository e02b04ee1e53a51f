// Stand-in for the AnyThink SDK's NativeAd: a loaded native ad with fixed plain material.
// prepare() wires the click views (tap = click) and reports an impression on the main thread.
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.IATThirdPartyMaterial;
import com.anythink.core.api.StubAds;

public class NativeAd {
    private final ATAdInfo adInfo = new ATAdInfo();
    private ATNativeEventListener listener;
    private boolean destroyed;

    /**
     * Fixed texts and null URLs and logo, where AnyThink gives the loaded ad's own material.
     */
    private final IATThirdPartyMaterial material = new IATThirdPartyMaterial() {
        @Override public String getIconImageUrl() { return null; }

        @Override public View getAdIconView() { return null; }

        @Override public String getTitle() { return "Ad"; }

        @Override public String getDescriptionText() { return "A plain stand-in ad."; }

        @Override public String getCallToActionText() { return "Open"; }

        @Override public String getAdvertiserName() { return "Stand-in"; }

        @Override public double getStarRating() { return 4.5; }

        /** The media is a plain "Ad" text, made in the context of the first View argument. */
        @Override public View getAdMediaView(Object... args) {
            if (args == null || args.length == 0 || !(args[0] instanceof View)) return null;
            TextView word = new TextView(((View) args[0]).getContext());
            word.setText("Ad");
            word.setTextSize(32f);
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.WHITE);
            word.setBackgroundColor(Color.DKGRAY);
            return word;
        }

        @Override public String getMainImageUrl() { return null; }

        @Override public String getAdChoiceIconUrl() { return null; }

        @Override public Bitmap getAdLogo() { return null; }
    };

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public IATThirdPartyMaterial getAdMaterial() {
        return material;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    /**
     * Reports the impression on the next main-thread pass, whether or not the view is on screen,
     * whereas AnyThink counts it when the ad shows.
     */
    public void prepare(final ATNativeAdView view, ATNativePrepareInfo info) {
        if (info != null && info.getClickViewList() != null) {
            for (View v : info.getClickViewList()) {
                if (v == null) continue;
                v.setOnClickListener(clicked -> {
                    if (listener != null && !destroyed) listener.onAdClicked(view, adInfo);
                });
            }
        }
        StubAds.later(() -> {
            if (listener != null && !destroyed) listener.onAdImpressed(view, adInfo);
        }, 0L);
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }
}
