/*
 * Declares the calls the app makes to show rewarded, interstitial, banner and native ads and to
 * remove a native ad, with results coming back through the passed callbacks.
 */
package app.ads

import android.content.Context
import android.view.ViewGroup

/**
 * An ad provider for the scratch game's drawer (ScratchDrawer answers every call with "no ad").
 */
interface AdProvider {
    val isAdEnabled: Boolean

    fun showRewardedAd(context: Context, p: (Boolean, String) -> Unit)

    /**
     * Either callback may be null when the caller does not need that result.
     */
    fun showInterstitialAd(position: String, onLoad: ((Boolean) -> Unit)?, onClose: ((Boolean) -> Unit)?)

    fun showBannerAd(
        position: String,
        onLoad: ((Boolean) -> Unit)?,
        onShow: (() -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    )

    fun showNativeAd(container: ViewGroup, position: String)

    fun hideNativeAd(container: ViewGroup, position: String)
}
