/*
 * Runs one of three click actions chosen by kind, on a target cast to the matching type. Kind 0
 * either closes a rewarded ad that has already paid out or shows a quit dialog whose callback and
 * dismiss listener share one QuitDialogCallback. Kind 1 records a rating, opens the app's store
 * page and then shows a cash reward dialog. Any other kind finishes a CashOutActivity.
 */
package app.listener;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.norroro.ads.sdk.custom.reward.AcbCustomRewardActivity;
import com.norroro.money.data.model.Reward;
import com.norroro.money.ui.money.CashOutActivity;

import app.money.dialog.RatingDialog;
import app.money.dialog.RatingDismissListener;
import app.reward.AssetService;
import app.reward.RewardService;
import app.core.CoreApplication;

import ads.AdCallback;
import app.reward.RewardDialog;
import app.locale.LocaleUtils;

import java.util.List;

public final class RewardClickListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public RewardClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AcbCustomRewardActivity activity = (AcbCustomRewardActivity) target;
                if (activity.rewardEarned) {
                    activity.closeAd(true);
                } else {
                    QuitDialogCallback callback = new QuitDialogCallback(activity);
                    boolean shown;
                    // No dialog is built for a finishing activity, so the ad callback gets
                    // onDialogShown only when a dialog was actually shown.
                    if (activity.isFinishing()) {
                        shown = false;
                    } else {
                        RewardQuitDialog dialog = new RewardQuitDialog(activity);
                        dialog.callback = callback;
                        // When the dialog closes without a button clearing this listener first,
                        // the dismiss listener reports false through the same callback.
                        dialog.setOnDismissListener(new RewardDismissListener(callback));
                        dialog.show();
                        shown = true;
                    }
                    if (shown) {
                        AdCallback adCallback = activity.getAdCallback();
                        if (adCallback != null) {
                            adCallback.onDialogShown();
                        }
                    }
                }
                return;
            }
            case 1: {
                RatingDialog dialog = (RatingDialog) target;
                // The rated flag is stored before any navigation, so it stays set even if no
                // activity can open the store page.
                RatingDialog.PREF_RATING_US_RATED.set(Boolean.TRUE);
                String packageName = LocaleUtils.getPackageName();
                boolean playStoreInstalled = false;
                List<PackageInfo> installedPackages = CoreApplication.getContext().getPackageManager().getInstalledPackages(0);
                if (installedPackages != null) {
                    for (PackageInfo info : installedPackages) {
                        // The loop has no break, so it scans every installed package; its result
                        // only says whether the store app is present.
                        if (TextUtils.equals("com.android.vending", info.packageName)) {
                            playStoreInstalled = true;
                        }
                    }
                }
                Intent intent = null;
                if (playStoreInstalled) {
                    Uri uri = Uri.parse("market://details?id=" + packageName);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage("com.android.vending");
                    // An installed store app is used only if it can resolve the market intent. An
                    // empty query result clears the intent, which sends the code to the web
                    // fallback below.
                    List<ResolveInfo> list = CoreApplication.getContext().getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (list.size() <= 0) {
                        intent = null;
                    }
                }
                // fall back to the web store page when the Play Store cannot handle it
                if (intent == null) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    // The application context is not an activity, which is why both intents carry
                    // FLAG_ACTIVITY_NEW_TASK. A missing handler is only logged, and the reward
                    // still follows.
                    CoreApplication.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                Context context = dialog.getContext();
                RewardService rewardService = RewardService.INSTANCE;
                // The rating reward is one percent of the asset's maximum cash: a maximum of 500
                // gives 5.0.
                float amount = AssetService.INSTANCE.getAppAsset().getMaxCash() * 0.01F;
                Reward.Type type = Reward.Type.CASH;
                // 224 and null are the Kotlin default-argument mask and marker
                Reward reward = new Reward(Reward.Source.RATING, type, amount, 1, true, 0, false, false, 224, null);
                // An invalid fixed reward is replaced by one from RewardService. If that one is
                // still invalid, it is shown as a loss rather than dropped.
                if (!reward.isValid()) {
                    reward = rewardService.createReward(Reward.Source.RATING, type);
                }
                if (!reward.isValid()) {
                    reward.setWin(false);
                }
                // The rating dialog is handed to the RatingDismissListener that is given to the
                // reward dialog.
                RewardDialog.Companion.show(context, reward, null, null, null, new RatingDismissListener(dialog));
                return;
            }
            default: {
                CashOutActivity activity = (CashOutActivity) target;
                activity.finish();
                return;
            }
        }
    }

}
