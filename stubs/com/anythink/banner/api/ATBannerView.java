// Stand-in for the AnyThink SDK's ATBannerView: loadAd() fills the view with a plain "Ad" banner
// after a short delay on the main thread; attaching it reports a show, tapping it a click.
// No auto-refresh, no network.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StubAds;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean destroyed;
    private final ATAdInfo adInfo = new ATAdInfo();

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded && !destroyed, loaded ? adInfo : null);
    }

    /**
     * Builds a local grey "Ad" text after StubAds.loadDelayMs without any request, whereas
     * AnyThink fetches an ad from its networks; this stub also never auto-refreshes, so
     * onBannerAutoRefreshed never fires.
     */
    public void loadAd() {
        StubAds.later(() -> {
            if (destroyed) return;
            if (StubAds.fail) {
                if (listener != null) listener.onBannerFailed(StubAds.loadError());
                return;
            }
            removeAllViews();
            TextView word = new TextView(getContext());
            word.setText("Ad");
            word.setGravity(Gravity.CENTER);
            word.setTextColor(Color.WHITE);
            word.setBackgroundColor(Color.DKGRAY);
            word.setMinHeight(120);
            addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(adInfo);
            });
            loaded = true;
            if (listener != null) listener.onBannerLoaded();
            if (isAttachedToWindow()) reportShow();
        }, StubAds.loadDelayMs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) reportShow();
    }

    private void reportShow() {
        if (shown || destroyed) return;
        shown = true;
        if (listener != null) listener.onBannerShow(adInfo);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
    }

    @Override
    public String toString() {
        return "ATBannerView(" + placementId + ")";
    }
}
