/*
 * Requests rewarded videos from the SDK for one placement id and reports to a single
 * AdLoadCallback. loadAd stores the callback and starts loadReward, which needs a live current
 * activity. A finished load wraps the video in a RewardedAd, sends it with LoadSuccess, and clears
 * listener and adLoading. Every failure path goes through notifyAndReset.
 */
package ads.requester

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.norroro.ads.AcbAdPlacementId
import ads.AdLoadCallback
import ads.LoadResult
import ads.format.RewardedAd
import app.session.SessionStorage
import util.AsciiEncoder

/**
 * Loads one rewarded video at a time, like InterstitialRequester: a call while a load is pending
 * replaces the waiting callback, which gets LoadError(5).
 */
class RewardRequester(placementId: AcbAdPlacementId) : AdRequester(placementId) {
    /**
     * Holds the one callback waiting for the pending load; null when idle.
     */
    var listener: AdLoadCallback? = null

    override fun loadAd(callback: AdLoadCallback?) {
        logger.log("load, listener = $callback, isAdLoading = $adLoading")
        if (adLoading) {
            // The replaced callback gets LoadError(5), and the new one inherits the load already
            // running, so no second SDK request is made.
            listener?.onLoadFinished(LoadResult.LoadError(5))
            listener = callback
            return
        }
        listener = callback
        try {
            loadReward()
        } catch (e: Error) {
            notifyAndReset(-1)
        }
    }

    /**
     * Clearing listener after reporting keeps a later SDK callback from reaching the same caller
     * twice.
     */
    private fun notifyAndReset(error: Int) {
        listener?.onLoadFinished(LoadResult.LoadError(error))
        listener = null
        adLoading = false
    }

    private fun loadReward() {
        val activity = SessionStorage.activity
        if (activity == null || !AsciiEncoder.isActivityAlive(activity)) {
            logger.log("loadReward, $activity is not available, failed")
            notifyAndReset(6)
            return
        }
        // Set only after the activity check, so a refused attempt never blocks the next one.
        adLoading = true
        logger.log("loadReward, load start")
        val rewardVideoAd = ATRewardVideoAd(activity, placementId.id)
        rewardVideoAd.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                logger.log("loadReward, onAdLoaded, ecpm = ${rewardVideoAd.checkAdStatus().getATTopAdInfo()?.ecpm}")
                val acbRewardAd = RewardedAd(this@RewardRequester.placementId).apply {
                    this.rewardVideoAd = rewardVideoAd
                }
                // Whichever callback is current when the load ends gets the ad, which may be one
                // that replaced the original caller.
                listener?.onAdLoaded(arrayListOf(acbRewardAd))
                listener?.onLoadFinished(LoadResult.LoadSuccess)
                listener = null
                adLoading = false
            }

            override fun onRewardedVideoAdFailed(adError: AdError?) {
                logger.log("loadReward, onAdFailedToLoad, error:${adError?.getFullErrorInfo().orEmpty()}")
                notifyAndReset(3)
            }

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {}
            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {}
            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {}
            override fun onReward(adInfo: ATAdInfo?) {}
        })
        rewardVideoAd.load()
    }
}
