/*
 * Base class for a loaded ad tied to one placement. It copies the placement's cpm and priority
 * into mutable fields and keeps a logger tagged with the concrete class and the placement name.
 * Validity depends only on the destroyed flag and the load time.
 */
package ads

import android.text.format.DateUtils
import app.timesync.TagLogBuffer
import com.norroro.ads.AcbAdPlacementId

abstract class Ad(val placementId: AcbAdPlacementId) {
    val logger = TagLogBuffer("LiteAdsTAG").also {
        it.tags.addAll(arrayOf("AcbAdTAG", this::class.simpleName ?: "", placementId.name))
    }
    var cpm = placementId.cpm
    var priority = placementId.priority
    var destroyed = false
    /**
     * Starts at construction time; isValid measures the one-day age from it.
     */
    var loadTimeMillis = System.currentTimeMillis()

    open fun destroy() {
        destroyed = true
        logger.log("destroy")
    }

    open fun isValid(): Boolean {
        if (destroyed) return false
        // Older than one day since loadTimeMillis counts as invalid, like a destroyed ad.
        if (System.currentTimeMillis() - loadTimeMillis > DateUtils.DAY_IN_MILLIS) {
            return false
        }
        return true
    }

    override fun toString(): String = "${this::class.simpleName}(${hashCode()},priority=$priority,cpm=$cpm)"
}
