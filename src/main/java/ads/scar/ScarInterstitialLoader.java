/*
 * Loads and shows a Google interstitial ad for one ad unit. The constructor creates the
 * InterstitialAd for config.adUnitId together with its listeners. The inherited load builds the
 * request from the signals store and calls loadAd, which attaches the listener and then starts the
 * load. show displays the ad only once it has loaded, and otherwise reports a not-loaded error to
 * callback.
 */
package ads.scar;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import ads.core.LoadListener;
import ads.core.ScarAdMetadata;
import ads.errors.AdsError;
import ads.errors.ErrorHandler;
import ads.signals.SignalsStorage;

public class ScarInterstitialLoader extends ScarAdLoader {
   public InterstitialAd interstitialAd;
   public InterstitialListeners listeners;

   public ScarInterstitialLoader(Context context, SignalsStorage signals, ScarAdMetadata config, ErrorHandler callback, ScarInterstitialAdHandler scarInterstitialAdHandler) {
      super(context, config, signals, callback, 0);
      this.interstitialAd = new InterstitialAd(context);
      this.interstitialAd.setAdUnitId(config.adUnitId);
      this.listeners = new InterstitialListeners(this.interstitialAd, scarInterstitialAdHandler);
   }

   @Override
   public void loadAd(LoadListener listener, AdRequest adRequest) {
      // The listener is set before loadAd so that it is already in place to receive the events
      // this load produces.
      this.interstitialAd.setAdListener(this.listeners.adListener);
      this.interstitialAd.loadAd(adRequest);
   }

   @Override
   public void show(Activity activity) {
      if (this.interstitialAd.isLoaded())
         this.interstitialAd.show();
      else
         this.callback.handleError(AdsError.notLoaded(this.config));
   }
}
