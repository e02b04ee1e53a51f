/*
 * Function object that empties the shared StringCache map and returns that same map, now empty.
 */
package cache

import java.util.concurrent.ConcurrentHashMap

object CacheReset : () -> ConcurrentHashMap<String, String> {
    override fun invoke(): ConcurrentHashMap<String, String> {
        return StringCache.cache.apply { clear() }
    }
}
