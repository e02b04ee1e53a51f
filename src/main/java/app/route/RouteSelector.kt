/*
 * Resolves the ordered proxy list for an Address once, at construction, and tracks how far
 * selection has moved through it. hasNextProxy compares a cursor with that list, and hasNext also
 * counts postponed routes. RouteIterator walks a fixed route list with its own independent cursor.
 */
package app.route

import ads.singletonListOf
import app.update.TypedProvider
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy

class RouteSelector(
    private val address: Address,
    private val routeDatabase: TypedProvider,
    private val call: Call,
    private val eventListener: EventListener,
) {

    private var proxies: List<Proxy> = emptyList()
    private var nextProxyIndex = 0

    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

    private val postponedRoutes: MutableList<Route> = mutableListOf()

    init {
        resetNextProxy(address.url, address.proxy)
    }

    fun hasNext(): Boolean {
        return hasNextProxy() || postponedRoutes.isNotEmpty()
    }

    fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }

    class RouteIterator(private val routes: List<Route>) {
        private var nextRouteIndex = 0

        operator fun hasNext(): Boolean {
            return nextRouteIndex < routes.size
        }

        operator fun next(): Route {
            // Fails with NoSuchElementException instead of an index error once every route has
            // been returned.
            if (!hasNext()) throw NoSuchElementException()
            return routes[nextRouteIndex++]
        }
    }

    private fun resetNextProxy(url: okhttp3.HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // An explicit proxy on the address is used alone, and the proxy selector is not
            // consulted.
            if (proxy != null) return singletonListOf(proxy)

            val uri = url.toUri()
            // A URI with no host falls back to a single direct NO_PROXY entry.
            if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

            val proxiesOrNull = address.proxySelector.select(uri)
            // A null or empty selector result also becomes NO_PROXY, so every branch yields a
            // non-empty list and hasNextProxy is true right after construction.
            if (proxiesOrNull.isNullOrEmpty()) return immutableListOf(Proxy.NO_PROXY)

            return proxiesOrNull.toImmutableList()
        }

        proxies = selectProxies()
        // Rewinds the cursor so selection restarts at the first proxy of the new list.
        nextProxyIndex = 0
    }
}
