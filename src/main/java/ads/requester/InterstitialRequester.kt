/*
 * Loads interstitial ads with ATInterstitial on the current session activity and keeps the active
 * callback in the listener field. Overlap handling matches the app-open loader: a call during a
 * running load finishes the previous callback with error 5 and hands the pending result to the new
 * one. Every failure exits through notifyAndReset, and the success path performs the same cleanup
 * after delivering the ad.
 */
package ads.requester

import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.norroro.ads.AcbAdPlacementId
import ads.AdLoadCallback
import ads.LoadResult
import ads.format.InterstitialAd
import listeners.InterstitialAdListener
import app.session.SessionStorage
import util.AsciiEncoder

class InterstitialRequester(placementId: AcbAdPlacementId) : AdRequester(placementId) {
    var listener: AdLoadCallback? = null

    override fun loadAd(callback: AdLoadCallback?) {
        logger.log("load, listener = $callback, isAdLoading = $adLoading")
        if (adLoading) {
            listener?.onLoadFinished(LoadResult.LoadError(5))
            listener = callback
            return
        }
        listener = callback
        try {
            loadInterstitial()
        } catch (e: Error) {
            // Only Error subclasses are caught; the callback then receives error -1 and the loader
            // becomes idle.
            notifyAndReset(-1)
        }
    }

    /**
     * Clearing listener after notifying means a later SDK event cannot reach a callback that
     * already got its terminal result.
     */
    private fun notifyAndReset(error: Int) {
        listener?.onLoadFinished(LoadResult.LoadError(error))
        listener = null
        adLoading = false
    }

    private fun loadInterstitial() {
        val loaderListener = listener
        logger.log("loadInterstital, loadListener = ${loaderListener}")
        val activity = SessionStorage.activity
        if (activity == null || !AsciiEncoder.isActivityAlive(activity)) {
            logger.log("loadInterstital, ${activity} is not available, failed")
            notifyAndReset(6)
            return
        }
        adLoading = true
        logger.log("loadInterstital, load start")
        val interstitalAd = ATInterstitial(activity, placementId.id)
        interstitalAd.apply {
            // These callbacks read the listener field when they fire, not the loaderListener
            // local. A callback swapped in by an overlapping loadAd therefore still gets the
            // outcome.
            setAdListener(object : InterstitialAdListener() {
                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    logger.log("loadInterstital, onAdFailedToLoad, error:${adError?.getFullErrorInfo().orEmpty()}")
                    notifyAndReset(3)
                }

                override fun onInterstitialAdLoaded() {
                    logger.log("loadInterstital, onAdLoaded, interstitalAd = $interstitalAd")
                    logger.log("loadInterstital, onAdLoaded, atTopAdInfo = ${checkAdStatus().getATTopAdInfo()}")
                    logger.log("loadInterstital, onAdLoaded, ecpm = ${checkAdStatus().getATTopAdInfo()?.ecpm}")
                    val acbInterstitialAd = InterstitialAd(this@InterstitialRequester.placementId).apply {
                        interstitial = interstitalAd
                    }
                    listener?.onAdLoaded(arrayListOf(acbInterstitialAd))
                    listener?.onLoadFinished(LoadResult.LoadSuccess)
                    listener = null
                    adLoading = false
                }
            })
            load()
        }
    }
}
