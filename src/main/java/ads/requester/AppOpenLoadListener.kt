package ads.requester

import com.anythink.core.api.AdError
import util.EmptyCallback
import ads.LoadResult
import ads.singletonListOf
import ads.requester.AppOpenRequester.Companion.handleLoadFailure
import ads.format.AppOpenAd

/**
 * Bridges ATSplashAd load events to the owning requester. Every outcome ends in handleLoadFailure
 * or the success path, and both clear listener and reset adLoading.
 */
class AppOpenLoadListener(val requester: AppOpenRequester) : EmptyCallback() {
    override fun onAdLoadTimeout() {
        requester.logger.log("loadAppOpenAd, onAdLoadTimeout")
        handleLoadFailure(requester, null)
    }

    override fun onAdLoaded(isTimeout: Boolean) {
        requester.logger.log("loadAppOpenAd, onAdLoaded, isTimeout = ${isTimeout}")
        // A load that completes only after the timeout was already failed by onAdLoadTimeout; the
        // late event is dropped, so it cannot end a newer load of this requester.
        if (isTimeout) {
            return
        }
        if (requester.splashAd == null) {
            handleLoadFailure(requester, null)
            return
        }
        requester.logger.log(
            "loadAppOpenAd, onAdLoaded, atTopAdInfo = ${
                requester.splashAd?.checkAdStatus()?.getATTopAdInfo()
            }"
        )
        requester.logger.log(
            "loadAppOpenAd, onAdLoaded, ecpm = ${
                requester.splashAd?.checkAdStatus()?.getATTopAdInfo()?.ecpm
            }"
        )
        val acbOpenAd = AppOpenAd(requester.placementId).apply {
            splashAd = requester.splashAd
        }
        requester.listener?.onAdLoaded(acbOpenAd.singletonListOf())
        // onLoadFinished is the terminal callback. LoadSuccess after onAdLoaded marks the load as
        // finished.
        requester.listener?.onLoadFinished(LoadResult.LoadSuccess)
        // Clearing the listener stops later events from reaching this callback again. Resetting
        // the state lets the next loadAd build a fresh ATSplashAd.
        requester.listener = null
        requester.apply {
            adLoading = false
            splashAd = null
        }
    }

    override fun onNoAdError(adError: AdError?) {
        requester.logger.log("loadAppOpenAd, onNoAdError, error = ${adError?.getFullErrorInfo()}")
        handleLoadFailure(requester, adError)
    }

}
