/*
 * Bundles the two callbacks a rewarded ad needs. ScarRewardedLoader passes loadCallback when it
 * loads the ad and rewardedCallback when it shows it.
 */
package ads.scar;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public class RewardedListeners {
   /**
    * Passed to RewardedAd.show, which reports the reward and the show events through this
    * callback.
    */
   public RewardedAdCallback rewardedCallback;
   public RewardedAdLoadCallback loadCallback;
   
   public RewardedListeners(RewardedAd rewardedAd, ScarRewardedAdHandler scarRewardedAdHandler) {
      this.rewardedCallback = new RewardedAdCallback() {
         @Override
         public void onUserEarnedReward(RewardItem rewardItem) {
         }
      };
      this.loadCallback = new RewardedAdLoadCallback() {};
   }
}
