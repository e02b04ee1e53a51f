/*
 * Base for per-placement ad loaders. Each subclass implements loadAd for one ad format, and the
 * fields copied from the placement identifier feed logging, priority sorting and toString.
 */
package ads.requester

import com.norroro.ads.AcbAdPlacementId
import app.timesync.TagLogBuffer
import ads.AdLoadCallback

abstract class AdRequester(val placementId: AcbAdPlacementId) {
    val logger = TagLogBuffer("LiteAdsTAG").apply {
        messages.addAll(
            arrayOf(
                "AdRequesterTAG",
                placementId.placement,
                placementId.name
            ).asList()
        )
    }
    @JvmField
    val name = placementId.name

    @JvmField
    val priority = placementId.priority

    /**
     * Subclasses set and clear this flag. Only the app-open and interstitial loaders check it, to
     * detect an overlapping load.
     */
    @JvmField
    var adLoading = false           //广告正在加载中

    /**
     * 异步加载广告
     * callback 加载回调
     */
    abstract fun loadAd(callback: AdLoadCallback?)

    override fun toString(): String {
        return "AcbAdRequester(name='$name', priority=$priority)"
    }
}
