/*
 * Sends named events with string parameters to Flurry.
 */
package app.analytics

import com.flurry.android.FlurryAgent

/**
 * The app's event log. Arguments after the name are key/value pairs: ("page", "main") gives
 * the parameter page=main; a trailing key without a value is dropped.
 */
object Analytics {

    @JvmStatic
    fun logEvent(name: String, vararg keyValues: String) {
        val parameters = LinkedHashMap<String, String>()
        var i = 0
        // Steps two at a time and stops when no partner remains: five arguments give two
        // parameters. A repeated key keeps its last value.
        while (i + 1 < keyValues.size) {
            parameters[keyValues[i]] = keyValues[i + 1]
            i += 2
        }
        FlurryAgent.logEvent(name, parameters)
    }
}
