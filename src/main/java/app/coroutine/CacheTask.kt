/*
 * When run, performs one of three jobs chosen by type, casting payload to the matching class. Type
 * 0 passes a stored value and extra to a target, and type 1 joins a preference saver's values and
 * commits them under its key. Any other type refills an ad loader's cache pool. The refill goes
 * ahead only if the top-priority group is below cachePoolSize, the network is connected, a session
 * is active and no load is running. It then links the requesters into a chain and starts the first
 * one, with results going through a ResultForwarder to an AdLoaderCallback bound to the loader.
 */
package app.coroutine

import ads.LoadResult
import ads.loader.AdLoaderCallback
import ads.loader.BaseAdLoader
import ads.requester.AdRequester
import ads.requester.ChainStarter
import ads.requester.RequestHandlerChain
import ads.requester.ResultForwarder
import android.content.Context
import android.net.ConnectivityManager
import app.core.CoreApplication
import app.session.SessionTracker
import kotlin.jvm.internal.Ref
import cache.PreferenceSaver

class CacheTask(
    val payload: Any,
    val type: Int,
) : Runnable {
    override fun run() {
        // Any type other than 0 or 1 falls through to the ad-loader branch, so payload must match
        // type or the cast throws ClassCastException.
        if (type == 0) {
            (payload as CacheTaskArgs).let { it.target.run(it.value, it.extra) }
        } else if (type == 1) {
            (payload as PreferenceSaver).apply {
                // Locking values stops the list from changing while it is joined. Every element is
                // followed by the separator, so the stored string ends with one: for example, [a,
                // b] with ',' gives "a,b,". commit writes synchronously.
                synchronized(values) {
                    preferences.edit().putString(
                        key, buildString {
                            values.forEach {
                                append(it)
                                append(separator)
                            }
                        })
                        .commit()
                }
            }
        } else {
            (payload as BaseAdLoader).apply {
                checkAvailableAd()
                // With no requesters, firstPriority is null and nothing is loaded.
                val firstPriority = adStrategy.requesters.firstOrNull()?.priority
                logger.log("supplementCache, adCachePool size = ${adCachePool.size} firstPriority = $firstPriority")
                if (firstPriority == null) {
                    return
                }
                val priorityApp = adCachePool.filter {
                    it.priority == firstPriority
                }
                val firstGroupSize = priorityApp.size
                logger.log("supplementCache, firstPriority = $firstPriority  firstGroupSize = $firstGroupSize")
                // Only cached ads that share the first requester's priority count toward fullness.
                // For example, with cachePoolSize 3 and three such ads, the refill stops here even
                // when no ads exist at other priorities.
                if (firstGroupSize >= placement.cachePoolSize) {
                    logger.log("supplementCache, do not supplement, because adCachePool is full!!!")
                    return
                }
                val connectivityManager = CoreApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val connected = activeNetworkInfo != null && activeNetworkInfo.isConnected
                if (!connected) {
                    logger.log("supplementCache, do not supplement, because Network is not connected!!!")
                    return
                }
                if (!SessionTracker.sessionActive) {
                    logger.log("supplementCache, do not supplement, because Session is not start!!!")
                    return
                }
                logger.log("supplementCache, startLoadAd")
                logger.log("startLoadAd, isLoading = $isLoading")
                // isLoading is set below and is not cleared in this method; while it stays true,
                // later runs return at this check.
                if (isLoading) {
                    return
                }
                isLoading = true
                checkAvailableAd()
                logger.log("startLoadAd, requester load start")
                val strategy = adStrategy
                val cachedAdList = adCachePool.toList()
                val callback = AdLoaderCallback(this)
                strategy.logger.log("load, cachedAdList size = ${cachedAdList.size}")
                strategy.logger.log("generateRequesterChain, cachedAdList size = ${cachedAdList.size}")
                val chainRequestList = ArrayList<AdRequester>()
                val adsByPriority = cachedAdList.groupBy { it.priority }
                var adCount = 0
                // Counts cached ads cumulatively in requester order and stops adding requesters
                // once the running total reaches cachePoolSize. For example, with size 3, two ads
                // at the first priority and one at the second, requester one gives a total of 2
                // and is added, and requester two gives 3 and breaks.
                for (requester in strategy.requesters) {
                    strategy.logger.log("generateRequesterChain --> acbAdRequester = $requester")
                    adCount += adsByPriority[requester.priority]?.size ?: 0
                    if (adCount >= strategy.placement.cachePoolSize) {
                        strategy.logger.log("generateRequesterChain --> current ad count is more than cache")
                        break
                    }
                    chainRequestList.add(requester)
                }
                strategy.logger.log("generateRequesterChain, chainRequestList size = ${chainRequestList.size}")
                var requestHandlerChain: RequestHandlerChain? = null
                if (chainRequestList.isNotEmpty()) {
                    // Linked back to front so the first requester heads the chain
                    for (requester in chainRequestList.reversed()) {
                        requestHandlerChain = RequestHandlerChain(requester, requestHandlerChain)
                    }
                }
                strategy.logger.log("load, requestHandlerChain = $requestHandlerChain")
                // An empty chain is reported as LoadError(1) through the callback rather than by
                // returning silently.
                if (requestHandlerChain == null) {
                    strategy.logger.log("load, requestHandlerChain == null, return")
                    callback.onLoadFinished(LoadResult.LoadError(1))
                    return
                }
                // A fresh flag for each load, shared with ResultForwarder.
                val callbackState = Ref.BooleanRef()
                strategy.logger.log("load, start requestHandlerChain request")
                val resultForwarder = ResultForwarder(strategy, callbackState, callback)
                requestHandlerChain.logger.log("handleRequest, start load")
                // Only the head requester is started directly; it receives the chain and the
                // forwarder wrapped in a ChainStarter.
                requestHandlerChain.requester.loadAd(ChainStarter(requestHandlerChain, resultForwarder))
            }
        }
    }
}
