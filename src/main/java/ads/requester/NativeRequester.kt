/*
 * Loads native ads with ATNative on the current session activity and wraps the fetched ad in a
 * NativeAdWidget for the caller. The listener object captures the callback passed to loadAd, so
 * each call reports to its own callback. adLoading is never read or changed here, so calls may
 * overlap.
 */
package ads.requester

import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeNetworkListener
import com.norroro.ads.AcbAdPlacementId
import ads.AdLoadCallback
import ads.LoadResult
import ads.singletonListOf
import app.session.SessionStorage
import app.ads.nativewidget.NativeAdWidget
import util.AsciiEncoder

class NativeRequester(placementId: AcbAdPlacementId) : AdRequester(placementId) {
    override fun loadAd(callback: AdLoadCallback?) {
        try {
            loadNative(callback)
        } catch (e: Error) {
            // Only Error subclasses are caught, and the callback receives error -1 here.
            callback!!.onLoadFinished(LoadResult.LoadError(-1))
        }
    }

    private fun loadNative(callback: AdLoadCallback?) {
        val activity = SessionStorage.activity
        // An absent or dead activity fails with error 6 without creating an ATNative request.
        if (activity == null || !AsciiEncoder.isActivityAlive(activity)) {
            logger.log("load, $activity is not available, failed")
            callback?.onLoadFinished(LoadResult.LoadError(6))
            return
        }
        logger.log("loadNative, load start")
        val atNative = ATNative(activity, this.placementId.id, null).apply {
            setAdListener(object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    logger.log("load, onNativeAdLoaded")
                    val acbNativeAd = NativeAdWidget(this@NativeRequester.placementId)
                    // The native ad is fetched once and reused below
                    val nativeAd = this@apply.nativeAd
                    acbNativeAd.also {
                        logger.log("load, acbNativeAd = $it, nativeAd = $nativeAd")
                        logger.log("load, onAdLoaded, adInfo = ${nativeAd?.getAdInfo()}")
                        logger.log("load, onAdLoaded, ecpm = ${nativeAd?.getAdInfo()?.getEcpm()}")
                        // Stamped with wall-clock time when the load succeeds, giving the widget a
                        // record of when its ad arrived.
                        it.loadTimeMillis = System.currentTimeMillis()
                        it.nativeAd = nativeAd
                    }
                    // onAdLoaded runs before onLoadFinished, the same order the other loaders use
                    // on success.
                    callback?.onAdLoaded(acbNativeAd.singletonListOf())
                    callback?.onLoadFinished(LoadResult.LoadSuccess)
                }

                override fun onNativeAdLoadFail(adError: AdError?) {
                    logger.log("load, onNativeAdLoadFail,  error: ${adError?.getFullErrorInfo()}")
                    callback?.onLoadFinished(LoadResult.LoadError(3))
                }
            })
        }
        atNative.makeAdRequest()
    }
}
