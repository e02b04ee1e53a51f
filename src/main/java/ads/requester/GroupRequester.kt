/*
 * Builds one loader per identifier in an ad placement, choosing the subclass from each
 * identifier's type string, and keeps the loaders in a list ordered by PriorityComparator.
 * Construction does all the work, so the list is complete once the constructor returns.
 */
package ads.requester

import com.norroro.ads.AcbAdPlacement
import app.timesync.TagLogBuffer

class GroupRequester(val placement: AcbAdPlacement) {
    val logger = TagLogBuffer("LiteAdsTAG").apply {
        messages.addAll(
            arrayOf(
                "GroupRequesterTAG",
                placement.name,
                placement.type
            ).asList()
        )
    }
    val requesters = ArrayList<AdRequester>()

    init {
        logger.log("init")
        buildChildren()
    }

    private fun buildChildren() {
        placement.placementIds.forEach {
            logger.log("buildChildren : $it")
            // Both "banner" and "native_banner" map to BannerRequester; any unlisted type throws,
            // which aborts construction of the whole group.
            val requester = when (it.type) {
                "banner", "native_banner" -> BannerRequester(it, it.type)
                "native" -> NativeRequester(it)
                "reward" -> RewardRequester(it)
                "interstitial" -> InterstitialRequester(it)
                "app_open" -> AppOpenRequester(it)
                else -> throw IllegalArgumentException(
                    "createRequester, not support ad type, type = ${it.type}"
                )
            }
            logger.log("addRequesterGroup, requester = $requester")
            val isNewRequester = requesters.contains(requester)
            if (!isNewRequester) {
                requesters.add(requester)
                // Re-sorting after each insertion keeps the list ordered at every step; a single
                // element needs no sort.
                requesters.apply { if (size > 1) sortWith(PriorityComparator<AdRequester>()) }
            }
        }
        logger.log("buildChildren, children size = ${requesters.size}")
        requesters.forEach { logger.log("buildChildren, requester = $it") }
    }
}
