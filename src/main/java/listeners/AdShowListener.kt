package listeners

import ads.Ad
import ads.AdEventListener
import ads.banner.BannerAdTracker
import ads.manager.AdPrefs

/**
 * Display callbacks of a gold interstitial: tracks them under "gold" and reports to the caller.
 */
class AdShowListener(
    val ad: Ad,
    val placement: String,
    val onResult: ((Boolean, Any?) -> Unit)?,
    val onClick: (() -> Unit)?,
    val onClose: ((Boolean) -> Unit)?
) : AdEventListener {

    override fun onAdShown() {
        BannerAdTracker.trackAdDisplay("gold", ad, placement)
        AdPrefs.fullscreenShowTime.set(AdPrefs.fullscreenShowTime.get() + 1)
        onResult?.invoke(true, null)
    }

    override fun onAdFailed(reason: String) {
        BannerAdTracker.trackAdDisplayError("gold", ad, placement, reason)
        onResult?.invoke(false, "display error")
    }

    override fun onAdClicked() {
        BannerAdTracker.trackAdClick("gold", ad, placement)
        onClick?.invoke()
    }

    override fun onAdClosed() {
        onClose?.invoke(true)
    }
}
