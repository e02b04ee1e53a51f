/*
 * Reports app-open ad events to BannerAdTracker under the fixed iron key and forwards them to
 * optional caller callbacks.
 */
package ads.manager

import ads.Ad
import ads.AdEventListener
import ads.banner.BannerAdTracker
import app.debug.DebugLog

class AppOpenAdListener(
  val ad: Ad,
  val position: String,
  val onResult: ((Boolean, Any?) -> Unit)?,
  val onClick: (() -> Unit)?,
  val onClose: ((Boolean) -> Unit)?
) : AdEventListener {

  override fun onAdShown() {
    BannerAdTracker.trackAdDisplay("iron", ad, position)
    // Raises the stored fullscreen show count by one, for example from 3 to 4, before the caller
    // hears of success.
    AdPrefs.fullscreenShowTime.set(AdPrefs.fullscreenShowTime.get() + 1)
    onResult?.invoke(true, null)
  }

  override fun onAdFailed(error: String) {
    BannerAdTracker.trackAdDisplayError("iron", ad, position, error)
    onResult?.invoke(false, "display error")
  }

  override fun onAdClicked() {
    BannerAdTracker.trackAdClick("iron", ad, position)
    onClick?.invoke()
  }

  override fun onAdClosed() {
    DebugLog.debug("AppOpenAdManagerTAG", "showAd, onAdClosed")
    onClose?.invoke(true)
  }
}
