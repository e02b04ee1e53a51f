// Stand-in for the AnyThink SDK's ATSplashAd: loadAd() succeeds after a short delay on the main
// thread; show() puts a plain "Ad" view into the given container (tap = click, "Skip" or
// SHOW_SECONDS later = dismiss).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StubAds;

public class ATSplashAd {
    public static int SHOW_SECONDS = 3;

    private final String placementId;
    private ATSplashAdListener listener;
    private boolean ready;
    private final ATAdInfo adInfo = new ATAdInfo();

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored here, whereas AnyThink bounds the load
     * with the timeout; this stub never calls onAdLoaded with true.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Replaces the listener given at construction (the project sets its display listener here). */
    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets ready after the delay without any request, whereas AnyThink fetches a splash ad
     * from its networks.
     */
    public void loadAd() {
        StubAds.later(() -> {
            if (StubAds.fail) {
                if (listener != null) listener.onNoAdError(StubAds.loadError());
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(false);
        }, StubAds.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? adInfo : null);
    }

    public void show(Activity activity, final ViewGroup container) {
        if (!ready || container == null) return;
        ready = false;
        final FrameLayout view = new FrameLayout(container.getContext());
        view.setBackgroundColor(Color.DKGRAY);
        TextView word = new TextView(container.getContext());
        word.setText("Ad");
        word.setTextSize(48f);
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        view.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button skip = new Button(container.getContext());
        skip.setText("Skip");
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        final boolean[] dismissed = {false};
        final Runnable dismiss = () -> {
            if (dismissed[0]) return;
            dismissed[0] = true;
            container.removeView(view);
            if (listener != null) listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
        };
        word.setOnClickListener(v -> {
            if (listener != null) listener.onAdClick(adInfo);
        });
        skip.setOnClickListener(v -> {
            StubAds.cancel(dismiss);
            dismiss.run();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow(adInfo);
        StubAds.later(dismiss, SHOW_SECONDS * 1000L);
    }

    @Override
    public String toString() {
        return "ATSplashAd(" + placementId + ")";
    }
}
