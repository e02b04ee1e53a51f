/*
 * Wraps an interstitial from a loader. show() needs a live current activity, the interstitial and
 * a valid state, else it reports ad_invalid. It then installs a listener that maps show, click,
 * close and video error onto listener, and shows the ad over that activity.
 */
package ads.format

import ads.Ad
import ads.AdEventListener
import app.session.SessionStorage
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.norroro.ads.AcbAdPlacementId
import listeners.InterstitialAdListener
import util.AsciiEncoder

/**
 * A loaded interstitial. show() attaches the display listener and shows it over the live activity.
 */
open class InterstitialAd(placementId: AcbAdPlacementId) : Ad(placementId) {
    var interstitial: ATInterstitial? = null
    var listener: AdEventListener? = null

    /**
     * Both the interstitial object and the base check must pass.
     */
    override fun isValid(): Boolean = interstitial != null && super.isValid()

    override fun destroy() {
        super.destroy()
        interstitial = null
        listener = null
    }

    open fun show() {
        logger.log("show")
        val activity = SessionStorage.activity
        val ad = interstitial
        if (activity == null || !AsciiEncoder.isActivityAlive(activity) || ad == null || !isValid()) {
            listener?.onAdFailed("ad_invalid")
            return
        }
        // The callbacks read listener when they fire, so replacing or clearing it after show
        // redirects or silences them.
        ad.setAdListener(object : InterstitialAdListener() {
            override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                listener?.onAdShown()
            }

            override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                listener?.onAdClicked()
            }

            override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                listener?.onAdClosed()
            }

            override fun onInterstitialAdVideoError(adError: AdError?) {
                // A null error still produces a failure, with an empty reason string.
                listener?.onAdFailed(adError?.getFullErrorInfo().orEmpty())
            }
        })
        ad.show(activity)
    }
}
