/*
 * Wraps a banner view from a loader. show() fails at once with ad_invalid when the view is missing
 * or invalid. Otherwise it swaps in a display listener, detaches the view from any earlier parent
 * and adds it to the container.
 */
package ads.format

import ads.Ad
import ads.AdCallback
import ads.banner.BannerAdTracker
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.norroro.ads.AcbAdPlacementId

/**
 * A loaded banner view. show() moves it into the given container and reports its display events
 * to listener (also reachable as callback).
 */
open class BannerAd(placementId: AcbAdPlacementId) : Ad(placementId) {
    var view: ATBannerView? = null
    var listener: AdCallback? = null
    /**
     * An alias of listener; setting either one replaces the same field.
     */
    var callback: AdCallback?
        get() = listener
        set(value) {
            listener = value
        }

    override fun isValid(): Boolean = view != null && super.isValid()

    override fun destroy() {
        super.destroy()
        // The view is destroyed before its reference is dropped, and with view null isValid()
        // fails, so the ad cannot be shown again.
        view?.destroy()
        view = null
        listener = null
    }

    open fun show(container: ViewGroup) {
        logger.log("show")
        val bannerView = view
        if (bannerView == null || !isValid()) {
            listener?.onAdFailed("ad_invalid")
            return
        }
        // The load-time listener is replaced, so only display events reach listener from now on.
        bannerView.setBannerAdListener(object : BannerAdTracker() {
            override fun onBannerShow(adInfo: ATAdInfo?) {
                listener?.onAdShown()
            }

            override fun onBannerClicked(adInfo: ATAdInfo?) {
                listener?.onAdClicked()
            }

            override fun onBannerFailed(adError: AdError?) {
                listener?.onAdFailed(adError?.getFullErrorInfo().orEmpty())
            }
        })
        (bannerView.parent as? ViewGroup)?.removeView(bannerView)
        container.addView(bannerView)
    }
}
