/*
 * Loads app-open (splash) ads through ATSplashAd, keeping the current callback and ad instance in
 * fields that AppOpenLoadListener reads and clears when the load ends. A second loadAd during a
 * running load does not start another request: the previous callback is finished with error 5 and
 * the new one inherits the pending result. handleLoadFailure is the shared failure path for the
 * timeout, no-fill and missing-ad cases.
 */
package ads.requester

import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.norroro.ads.AcbAdPlacementId
import ads.AdLoadCallback
import ads.LoadResult
import app.core.CoreApplication

class AppOpenRequester(placementId: AcbAdPlacementId) : AdRequester(placementId) {
    var splashAd: ATSplashAd? = null
    var listener: AdLoadCallback? = null

    override fun loadAd(callback: AdLoadCallback?) {
        // Example: loadAd(A) then loadAd(B) before completion gives A LoadError(5), and B receives
        // the single outcome of the first request.
        if (adLoading) {
            listener?.onLoadFinished(LoadResult.LoadError(5))
            listener = callback
            return
        }
        listener = callback
        try {
            logger.log("loadAppOpenAd")
            val loadListener = AppOpenLoadListener(this)
            ATSplashAd(
                CoreApplication.getAppContext(),
                placementId.id,
                loadListener,
                5000,
                null
            ).also {
                splashAd = it
            }.run {
                adLoading = true
                loadAd()
            }
        } catch (e: Error) {
            listener?.onLoadFinished(LoadResult.LoadError(-1))
            listener = null
            adLoading = false
        }
    }

    companion object {
        /**
         * 处理广告加载失败的情况
         * @param adError 广告加载失败的错误信息，如果没有具体的错误信息则为null
         */
        fun handleLoadFailure(requester: AppOpenRequester, adError: AdError?) {
            requester.logger.log("loadAppOpenAd, onAdFailedToLoad, error = ${adError?.getFullErrorInfo()}")
            requester.listener?.onLoadFinished(LoadResult.LoadError(3))
            requester.listener = null
            requester.apply {
                adLoading = false
                splashAd = null
            }
        }
    }
}
