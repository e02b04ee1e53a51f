/*
 * Builds the ad request for a SCAR ad from stored query info and hands it to the subclass's
 * loadAd. load picks the path by kind: 0 reads adObject as SignalsStorage, and any other value
 * reads it as QueryStorage. Both paths build an AdRequest whose AdInfo pairs the query info stored
 * for config.adUnitId with config.adString. A null adObject sends a missing-signals error to
 * callback instead of loading.
 */
package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;

import ads.core.LoadListener;
import ads.core.ScarAd;
import ads.core.ScarAdMetadata;
import ads.errors.AdsError;
import ads.errors.ErrorHandler;
import ads.query.QueryStorage;
import ads.signals.SignalsStorage;

public abstract class ScarAdLoader implements ScarAd {
   public Context context;
   public ScarAdMetadata config;
   /**
    * Holds the signals store. Its runtime type must match kind, or the cast in load throws
    * ClassCastException.
    */
   public Object adObject;
   public ErrorHandler callback;
   /**
    * Chooses the request path in load: 0 goes to loadInterstitial, and any other value goes to
    * loadRewarded.
    */
   public final int kind;

   public ScarAdLoader(Context context, ScarAdMetadata config, Object adObject, ErrorHandler callback, int kind) {
      this.kind = kind;
      this.context = context;
      this.config = config;
      this.adObject = adObject;
      this.callback = callback;
   }

   private void loadInterstitial(LoadListener listener) {
      SignalsStorage signals = (SignalsStorage)this.adObject;
      if (signals != null) {
         AdRequest request = new AdRequest.Builder().setAdInfo(new AdInfo(signals.getQueryInfo(this.config.adUnitId), this.config.adString)).build();
         this.loadAd(listener, request);
      } else {
         this.callback.handleError(AdsError.missingSignals(this.config));
      }
   }

   public abstract void loadAd(LoadListener listener, AdRequest adRequest);

   private void loadRewarded(LoadListener listener) {
      QueryStorage storage = (QueryStorage)this.adObject;
      if (storage != null) {
         // The request carries the configured ad string with the query info stored for this ad unit.
         AdRequest request = new AdRequest.Builder().setAdInfo(new AdInfo(storage.getQueryInfo(this.config.adUnitId), this.config.adString)).build();
         this.loadAd(listener, request);
      } else {
         this.callback.handleError(AdsError.missingSignals(this.config));
      }
   }

   public void load(LoadListener listener) {
      switch (this.kind) {
         case 0:
            this.loadInterstitial(listener);
            break;
         default:
            this.loadRewarded(listener);
            break;
      }
   }
}
