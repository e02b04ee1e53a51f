/*
 * Holds one process-wide concurrent string-to-string map, exposed as a plain static field for Java
 * callers.
 */
package cache

import java.util.concurrent.ConcurrentHashMap

object StringCache {
    @JvmField
    val cache = ConcurrentHashMap<String, String>()
}
