/*
 * Connects RewardQuitDialog's answer to the activity showing the custom rewarded ad. The activity
 * given at construction gets closeAd(true) or startCountDown(), once for each result.
 */
package app.listener;

import com.norroro.ads.sdk.custom.reward.AcbCustomRewardActivity;

/**
 * Result of the quit dialog of a custom rewarded ad: quitting closes the ad without a reward,
 * continuing keeps its count-down going.
 */
public final class QuitDialogCallback implements RewardQuitDialog.Callback {

    public final AcbCustomRewardActivity activity;

    public QuitDialogCallback(AcbCustomRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean quit) {
        if (quit) {
            activity.closeAd(true);
        } else {
            activity.startCountDown();
        }
    }
}
