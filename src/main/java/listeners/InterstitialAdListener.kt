package listeners

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialListener

/**
 * Interstitial listener with every event ignored; subclasses override the ones they need.
 */
open class InterstitialAdListener : ATInterstitialListener {
    override fun onInterstitialAdLoaded() {}
    override fun onInterstitialAdLoadFail(adError: AdError?) {}
    override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {}
    override fun onInterstitialAdShow(adInfo: ATAdInfo?) {}
    override fun onInterstitialAdClose(adInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {}
    override fun onInterstitialAdVideoError(adError: AdError?) {}
}
