/*
 * Bridges one rewarded ad's lifecycle events to tracking, analytics and caller callbacks for a
 * single position. Shown and failed events go to onResult, clicks to onClick, the reward to
 * onRewardedCallback plus an analytics event, and the close to onClosedCallback. rewardFlag is
 * shared with the caller: onAdRewarded sets it and onAdClosed reads it, so the close callback sees
 * true only if the reward came first.
 */
package app.ads.reward

import ads.Ad
import ads.RewardedAdListener
import ads.banner.BannerAdTracker
import ads.manager.AdPrefs
import app.analytics.Analytics
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import network.NetworkTypeNames
import app.core.CoreApplication
import app.debug.DebugLog
import kotlin.jvm.internal.Ref

class RewardAdCallback(
    private val ad: Ad,
    private val position: String,
    private val onResult: ((Boolean, Any?) -> Unit)?,
    private val onClick: (() -> Unit)?,
    private val onRewardedCallback: (() -> Unit)?,
    private val rewardFlag: Ref.BooleanRef,
    private val onClosedCallback: ((Boolean) -> Unit)?
) : RewardedAdListener {

    override fun onAdShown() {
        // Adds 1 to the stored count of shown fullscreen ads on every show.
        AdPrefs.fullscreenShowTime.set(AdPrefs.fullscreenShowTime.get() + 1)
        BannerAdTracker.trackAdDisplay("diamond", ad, position)
        onResult?.invoke(true, null)
    }

    override fun onAdFailed(message: String) {
        BannerAdTracker.trackAdDisplayError("diamond", ad, position, message)
        // The failure message goes only to tracking; onResult always gets the fixed text.
        onResult?.invoke(false, "display error")
    }

    override fun onAdClicked() {
        BannerAdTracker.trackAdClick("diamond", ad, position)
        onClick?.invoke()
    }

    override fun onAdClosed() {
        DebugLog.d("RewardAdManager", "show, onAdClosed")
        // Passes false when the ad closes without onAdRewarded having run before it.
        onClosedCallback?.invoke(rewardFlag.element)
    }

    override fun onAdRewarded() {
        // The network value is a code computed inline: 1 when there is no available or connected
        // network, 2 for connected Wi-Fi, 4, 5 or 6 for the listed subtypes, and 3 for any other
        // connected subtype.
        Analytics.logEvent("ad_reward", *arrayOf("placement", "diamond", "priority", ad.priority.toString(), "position", position, "network", NetworkTypeNames.nameOf(run {
            val context = CoreApplication.getAppContext()
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = manager.activeNetworkInfo
            if (info != null && info.isAvailable) {
                val networkInfo = manager.activeNetworkInfo
                if (networkInfo != null) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        val networkState = networkInfo.state
                        // Connecting Wi-Fi also gives 2; any other Wi-Fi state gives 1.
                        return@run if (networkState == null || (NetworkInfo.State.CONNECTED != networkState && NetworkInfo.State.CONNECTING != networkState)) 1 else 2
                    }
                    val networkState1 = networkInfo.state
                    return@run if (networkState1 != null && (NetworkInfo.State.CONNECTED == networkState1 || NetworkInfo.State.CONNECTING == networkState1)) {
                        // The subtype comes from the first activeNetworkInfo result, while type
                        // and state come from the second. For example, connected subtype 13 gives
                        // 6, and subtype 0 falls through to 3.
                        val networkType = info.subtype
                        when (networkType) {
                            1, 2, 4, 7, 11 -> return@run 4
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> return@run 5
                            13 -> return@run 6
                        }
                        3
                    } else {
                        1
                    }
                }
                return@run 1
            }
            1
        })))
        onRewardedCallback?.invoke()
        // Set after the caller's reward callback, so that callback still sees the old value.
        rewardFlag.element = true
    }
}
