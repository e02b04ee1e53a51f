/*
 * Wraps a rewarded video from RewardRequester. show() requires a live current activity, the video
 * object and validity, else it reports ad_invalid. It then installs a listener that maps play
 * start, play failure, click, reward and close onto listener before showing over that activity.
 */
package ads.format

import ads.Ad
import ads.RewardedAdListener
import app.session.SessionStorage
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.norroro.ads.AcbAdPlacementId
import util.AsciiEncoder

/**
 * A loaded rewarded video. show() attaches the display listener; the reward arrives through
 * onAdRewarded before onAdClosed.
 */
open class RewardedAd(placementId: AcbAdPlacementId) : Ad(placementId) {
    var rewardVideoAd: ATRewardVideoAd? = null
    var listener: RewardedAdListener? = null

    /**
     * Both the video object and the base check must pass.
     */
    override fun isValid(): Boolean = rewardVideoAd != null && super.isValid()

    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
        listener = null
    }

    open fun show() {
        logger.log("show")
        val activity = SessionStorage.activity
        val ad = rewardVideoAd
        if (activity == null || !AsciiEncoder.isActivityAlive(activity) || ad == null || !isValid()) {
            listener?.onAdFailed("ad_invalid")
            return
        }
        // The callbacks read listener when they fire; destroy() clears it, so events arriving
        // after destroy go nowhere.
        ad.setAdListener(object : ATRewardVideoListener {
            // Load-phase callbacks and play end are ignored here; play start is what counts as
            // shown.
            override fun onRewardedVideoAdLoaded() {}
            override fun onRewardedVideoAdFailed(adError: AdError?) {}
            override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {}

            override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
                listener?.onAdShown()
            }

            override fun onRewardedVideoAdPlayFailed(adError: AdError?, adInfo: ATAdInfo?) {
                // A null error gives an empty reason string.
                listener?.onAdFailed(adError?.getFullErrorInfo().orEmpty())
            }

            override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
                listener?.onAdClicked()
            }

            override fun onReward(adInfo: ATAdInfo?) {
                listener?.onAdRewarded()
            }

            override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
                listener?.onAdClosed()
            }
        })
        ad.show(activity)
    }
}
