/*
 * Loads banner and native-banner ads into a fresh ATBannerView built on the current session
 * activity, reporting through the callback passed to loadAd. Each call starts its own request
 * without checking adLoading. The listener object captures the callback, so overlapping calls each
 * get their own result.
 */
package ads.requester

import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.AdError
import com.norroro.ads.AcbAdPlacementId
import util.AsciiEncoder
import ads.AdLoadCallback
import ads.LoadResult
import ads.banner.BannerAdTracker
import ads.format.BannerAd
import app.session.SessionStorage

class BannerRequester(placementId: AcbAdPlacementId, adType: String) : AdRequester(placementId) {
    override fun loadAd(callback: AdLoadCallback?) {
        try {
            loadBanner(callback)
        } catch (e: Error) {
            // Only Error subclasses are caught here; exceptions thrown while building or starting
            // the banner propagate to the caller.
            callback!!.onLoadFinished(LoadResult.LoadError(-1))
        }
    }

    private fun loadBanner(callback: AdLoadCallback?) {
        logger.log("loadBanner, listener = $callback")
        val activity = SessionStorage.activity
        // A missing or no-longer-alive activity ends the load at once with error 6, before
        // adLoading is set.
        if (activity == null || !AsciiEncoder.isActivityAlive(activity)) {
            logger.log("loadBanner, ${activity} is not available, failed")
            callback?.onLoadFinished(LoadResult.LoadError(6))
            return
        }
        adLoading = true
        val bannerView = ATBannerView(activity)
        bannerView.apply {
            setPlacementId(this@BannerRequester.placementId.id)
            logger.log("loadBanner, load start")
            setBannerAdListener(object : BannerAdTracker() {
                override fun onBannerLoaded() {
                    logger.log("loadBanner, onAdLoaded, placementId.id = ${this@BannerRequester.placementId.id}")
                    logger.log("loadBanner, onAdLoaded, atTopAdInfo = ${this@apply.checkAdStatus()?.getATTopAdInfo()}")
                    logger.log("loadBanner, onAdLoaded, ecpm = ${this@apply.checkAdStatus()?.getATTopAdInfo()?.ecpm}")
                    // The wrapper holds the same view that performed the load, so the caller
                    // receives that view ready for display.
                    val acbBanner = BannerAd(this@BannerRequester.placementId).apply { view = bannerView }
                    callback?.onAdLoaded(arrayListOf(acbBanner))
                    callback?.onLoadFinished(LoadResult.LoadSuccess)
                    adLoading = false
                }

                override fun onBannerFailed(adError: AdError?) {
                    logger.log("loadBanner, onAdFailedToLoad," + "placementId.id = ${this@BannerRequester.placementId.id}" + " "+ " error = ${adError?.getFullErrorInfo().orEmpty()}")
                    callback?.onLoadFinished(LoadResult.LoadError(3))
                    adLoading = false
                }
            })
            loadAd()
        }
    }
}
