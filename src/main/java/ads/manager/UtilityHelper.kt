package ads.manager

import ads.banner.BannerAdTracker
import ads.format.BaseAdController
import app.tasks.AdRegistry
import m2.AdShowListener

/**
 * Shows the gold interstitial for Kotlin callers (named arguments). The Java
 * app.update2.UtilityHelper.tryShowGoldAd is the same call in Kotlin's default-argument shape.
 */
object UtilityHelper {
    /**
     * Wall-clock time of the last shown gold ad; 0 until one is shown.
     */
    @JvmStatic
    var lastAdShownMillis: Long
        get() = app.update2.UtilityHelper.lastAdShownMillis
        set(value) {
            app.update2.UtilityHelper.lastAdShownMillis = value
        }

    /**
     * Rate-limited to once a minute unless showImmediately. Returns true only when an ad was
     * handed to show(); onResult then reports whether it was displayed, onClose its close.
     */
    @JvmStatic
    fun tryShowGoldAd(
        placement: String,
        showImmediately: Boolean = true,
        onResult: ((Boolean, Any?) -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onClose: ((Boolean) -> Unit)? = null
    ): Boolean {
        val elapsed = System.currentTimeMillis() - lastAdShownMillis
        if (!showImmediately && elapsed < 60000L) {
            return false
        }
        BannerAdTracker.trackShouldDisplay("gold", placement)
        val ad = AdRegistry.getManager("gold")?.poll()
        if (ad !is BaseAdController) {
            ad.toString()
            BannerAdTracker.trackNullAdDisplayError("gold", placement)
            onResult?.invoke(false, "ad is not ready")
            return false
        }
        ad.listener = AdShowListener(ad, placement, onResult, onClick, onClose)
        ad.show()
        lastAdShownMillis = System.currentTimeMillis()
        return true
    }
}
