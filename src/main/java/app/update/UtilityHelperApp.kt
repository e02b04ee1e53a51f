/*
 * Kotlin facade over UtilityHelper's static members; reads and writes go through to its fields.
 */
package app.update

/**
 * App members of [UtilityHelper] in Kotlin form; Kotlin files import it as UtilityHelper. Values
 * stay in UtilityHelper's fields. (The gold-ad call with named arguments is ads.manager.UtilityHelper.)
 */
object UtilityHelperApp {
    /**
     * Base URL of the ad-config service. The system property "app.service.base_url", when set,
     * overrides the value the app sets, so runs outside the live service can point it at a local
     * server.
     */
    var pendingUrl: String
        get() = System.getProperty("app.service.base_url") ?: UtilityHelper.pendingUrl
        set(value) {
            // Setting writes to UtilityHelper only. While the system property is set, the getter
            // keeps returning the property and the new value is not seen.
            UtilityHelper.pendingUrl = value
        }

    /** Compares two nullable values; null sorts first. */
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int = UtilityHelper.compareValues(a, b)
}
