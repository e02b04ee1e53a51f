/*
 * Value posted on the EventBus to report what happened to the custom ad with a given id. Equality
 * and hash use both the id and the event type, so two events for the same ad and type are equal.
 */
package ads

class CustomAdEvent(val adId: Int, val eventType: Int) {
    companion object {
        /**
         * The values are 0 to 4; 3 is the reward of a custom rewarded ad.
         */
        const val ON_AD_DISPLAYED = 0
        const val ON_AD_ERROR = 1
        const val ON_AD_CLICKED = 2
        const val ON_AD_REWARDED = 3
        const val ON_AD_FINISHED = 4
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAdEvent) return false
        if (adId != other.adId) return false
        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adId
        // Example: adId 5 and ON_AD_FINISHED (4) give 31 * 5 + 4 = 159.
        result = 31 * result + eventType
        return result
    }

    override fun toString(): String {
        return "CustomAdEvent(id=$adId, event=$eventType)"
    }
}
