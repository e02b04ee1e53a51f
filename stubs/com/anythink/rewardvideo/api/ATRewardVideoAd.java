// Stand-in for the AnyThink SDK's ATRewardVideoAd: load() succeeds after a short delay on the main
// thread; show() opens a plain full-screen "Ad" dialog that counts down PLAY_SECONDS, then reports
// the reward. Closing it reports the close (after the reward when the count-down has ended).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.StubAds;

public class ATRewardVideoAd {
    public static int PLAY_SECONDS = 3;

    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;
    private final ATAdInfo adInfo = new ATAdInfo();

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Only sets ready after the delay without any request, whereas AnyThink fetches an ad from its
     * networks.
     */
    public void load() {
        StubAds.later(() -> {
            if (StubAds.fail) {
                if (listener != null) listener.onRewardedVideoAdFailed(StubAds.loadError());
                return;
            }
            ready = true;
            if (listener != null) listener.onRewardedVideoAdLoaded();
        }, StubAds.loadDelayMs);
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, ready ? adInfo : null);
    }

    /**
     * Counts down PLAY_SECONDS in a local dialog, then fires play end and reward, whereas AnyThink
     * plays the network's video ad.
     */
    public void show(Activity activity) {
        if (!ready || activity == null || activity.isFinishing()) {
            if (listener != null) listener.onRewardedVideoAdPlayFailed(new AdError("4001", "not ready"), adInfo);
            return;
        }
        ready = false;
        final TextView status = new TextView(activity);
        final int[] left = {PLAY_SECONDS};
        final Runnable[] tick = new Runnable[1];
        tick[0] = () -> {
            if (left[0] > 0) {
                status.setText(String.valueOf(left[0]));
                left[0]--;
                StubAds.later(tick[0], 1000L);
            } else {
                status.setText("Reward earned");
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(adInfo);
                    listener.onReward(adInfo);
                }
            }
        };
        Dialog dialog = StubAds.fullScreen(activity,
                () -> {
                    if (listener != null) listener.onRewardedVideoAdPlayClicked(adInfo);
                },
                () -> {
                    StubAds.cancel(tick[0]);
                    if (listener != null) listener.onRewardedVideoAdClosed(adInfo);
                },
                status);
        dialog.show();
        if (listener != null) listener.onRewardedVideoAdPlayStart(adInfo);
        tick[0].run();
    }

    @Override
    public String toString() {
        return "ATRewardVideoAd(" + placementId + ")";
    }
}
