/*
 * Reports banner-ad moments to Analytics as named events, each tagged with the device's current
 * connection class. The banner listener callbacks do nothing, and the class is open so subclasses
 * can supply banner behaviour. The static companion functions are called directly. Each one first
 * resolves a connection code through getConnectionType, maps it with NetworkTypeNames.nameOf, then
 * logs string key/value pairs, keeping no state between calls.
 */
package ads.banner

import ads.Ad
import ads.CustomAd
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import network.NetworkTypeNames
import app.analytics.Analytics
import app.core.CoreApplication
import com.anythink.banner.api.ATBannerListener
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/**
 * Every ATBannerListener callback has an empty body, so an instance reacts to no banner event
 * unless a subclass overrides it.
 */
open class BannerAdTracker : ATBannerListener {
    override fun onBannerLoaded() {

    }

    override fun onBannerFailed(adError: AdError?) {

    }

    override fun onBannerClicked(adInfo: ATAdInfo?) {

    }

    override fun onBannerShow(adInfo: ATAdInfo?) {

    }

    override fun onBannerClose(adInfo: ATAdInfo?) {

    }

    override fun onBannerAutoRefreshed(adInfo: ATAdInfo?) {

    }

    override fun onBannerAutoRefreshFail(adError: AdError?) {

    }

    companion object {
        @Volatile
        @JvmField
        var instance: BannerAdTracker? = null

        @JvmStatic
        fun trackAdDisplay(
            placement: String,
            acbAd: Ad,
            position: String
        ) {
            val connectionType = getConnectionType()
            // Any Ad that is not a CustomAd is reported as normal_ad.
            val adType = if (acbAd is CustomAd) "custom_ad" else "normal_ad"

            Analytics.logEvent(
                "ad_display",
                "placement", placement,
                "priority", acbAd.priority.toString(),
                "position", position,
                "type", adType,
                "network", NetworkTypeNames.nameOf(connectionType),
            )
        }

        @JvmStatic
        fun trackAdDisplayError(
            placement: String,
            acbAd: Ad,
            position: String,
            adError: String?
        ) {
            val connectionType = getConnectionType()

            // A null error message is sent as an empty string, so the ad_error key is always
            // present.
            Analytics.logEvent(
                "ad_display_error",
                "placement", placement,
                "priority", acbAd.priority.toString(),
                "position", position,
                "ad_error", adError.orEmpty(),
                "network", NetworkTypeNames.nameOf(connectionType),
            )
        }

        @JvmStatic
        fun trackNullAdDisplayError(placement: String?, position: String?) {
            val connectionType = getConnectionType()

            // With no ad object to read, priority is fixed at -1 and ad_error at AcbAd_is_null,
            // and null placement or position become empty strings.
            Analytics.logEvent(
                "ad_display_error",
                "placement", placement.orEmpty(),
                "priority", "-1",
                "position", position.orEmpty(),
                "ad_error", "AcbAd_is_null",
                "network", NetworkTypeNames.nameOf(connectionType),
            )
        }

        @JvmStatic
        fun trackAdClick(
            placement: String,
            acbAd: Ad,
            position: String
        ) {
            val connectionType = getConnectionType()

            Analytics.logEvent(
                "ad_click",
                "placement", placement,
                "position", position,
                "network", NetworkTypeNames.nameOf(connectionType),
            )
        }

        @JvmStatic
        fun trackShouldDisplay(placement: String, position: String) {
            val connectionType = getConnectionType()

            Analytics.logEvent(
                "ad_should_display",
                "placement", placement,
                "position", position,
                "network", NetworkTypeNames.nameOf(connectionType),
            )
        }

        // Network type code: 1 none, 2 wifi, 3 other mobile, 4 2G, 5 3G, 6 4G
        private fun getConnectionType(): Int {
            val manager = CoreApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = manager.activeNetworkInfo
            // A missing or unavailable active network returns 1 before any type or state is
            // checked.
            if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable) {
                return 1
            }
            // The active network is read again here, and if it has become null since the first
            // read the result is still 1.
            val currentNetworkInfo = manager.activeNetworkInfo ?: return 1
            // Wi-Fi counts as 2 only while connected or connecting, otherwise 1.
            if (currentNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val state = currentNetworkInfo.state
                // Example: Wi-Fi in CONNECTED gives 2, while Wi-Fi in DISCONNECTED gives 1.
                return if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) 2 else 1
            }
            val state = currentNetworkInfo.state
            // A non-Wi-Fi link that is neither connected nor connecting is also 1, so the subtype
            // mapping below only runs for a live or starting link.
            if (state == null || (state != NetworkInfo.State.CONNECTED && state != NetworkInfo.State.CONNECTING)) {
                return 1
            }
            // The subtype comes from the first read of the active network. Listed codes fall into
            // the 4, 5 or 6 buckets, so subtype 13 returns 6, while any unlisted subtype, such as
            // 0, returns 3.
            return when (activeNetworkInfo.subtype) {
                1, 2, 4, 7, 11 -> 4
                3, 5, 6, 8, 9, 10, 12, 14, 15 -> 5
                13 -> 6
                else -> 3
            }
        }
    }
}
