/*
 * Routes one shown banner's events to the tracker, all tagged with the same key, ad and placement.
 */
package ads.listener

import ads.Ad
import ads.AdCallback
import ads.banner.BannerAdTracker

/**
 * Tracks a shown banner's display, display error and click under the placement key, then passes
 * the click on.
 */
class CopperShowListener(
    private val key: String,
    private val ad: Ad,
    private val placement: String,
    private val onClick: (() -> Unit)?
) : AdCallback {
    override fun onAdShown() {
        BannerAdTracker.trackAdDisplay(key, ad, placement)
    }

    override fun onAdFailed(reason: String) {
        BannerAdTracker.trackAdDisplayError(key, ad, placement, reason)
    }

    override fun onAdClicked() {
        BannerAdTracker.trackAdClick(key, ad, placement)
        // Tracking happens first, so the caller's click handler runs after the click is recorded;
        // with a null handler the click is only tracked.
        onClick?.invoke()
    }
}
