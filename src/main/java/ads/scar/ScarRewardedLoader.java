/*
 * Loads and shows a Google rewarded ad for one ad unit. Kind 0 is passed, so the inherited load
 * reads the store as SignalsStorage and builds the request. loadAd starts the load with the load
 * callback. show presents the ad with the reward callback only when it has loaded, and otherwise
 * reports a not-loaded error.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

import ads.core.LoadListener;
import ads.core.ScarAdMetadata;
import ads.errors.AdsError;
import ads.errors.ErrorHandler;
import ads.signals.SignalsStorage;

public class ScarRewardedLoader extends ScarAdLoader {
   public RewardedAd rewardedAd;
   public RewardedListeners listeners;

   public ScarRewardedLoader(Context context, SignalsStorage signals, ScarAdMetadata config, ErrorHandler callback, ScarRewardedAdHandler scarRewardedAdHandler) {
      super(context, config, signals, callback, 0);
      this.rewardedAd = new RewardedAd(context, config.adUnitId);
      this.listeners = new RewardedListeners(this.rewardedAd, scarRewardedAdHandler);
   }

   @Override
   public void loadAd(LoadListener listener, AdRequest adRequest) {
      this.rewardedAd.loadAd(adRequest, this.listeners.loadCallback);
   }

   @Override
   public void show(Activity activity) {
      if (this.rewardedAd.isLoaded())
         this.rewardedAd.show(activity, this.listeners.rewardedCallback);
      else
         this.callback.handleError(AdsError.notLoaded(this.config));
   }
}
