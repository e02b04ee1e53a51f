/*
 * Bundles the ad listener that ScarInterstitialLoader attaches to its interstitial ad before each
 * load.
 */
package ads.scar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public class InterstitialListeners {
   public AdListener adListener;

   public InterstitialListeners(InterstitialAd interstitialAd, ScarInterstitialAdHandler scarInterstitialAdHandler) {
      this.adListener = new AdListener() {};
   }
}
