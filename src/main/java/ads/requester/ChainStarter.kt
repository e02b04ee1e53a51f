/*
 * Walks a RequestHandlerChain link by link, passing every loaded batch straight through to one
 * forwarder.
 */
package ads.requester

import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult

/**
 * Callback of one chain link. Loaded ads go to the forwarder. The link's terminal result (a
 * failure, or LoadSuccess after its ads) starts the next link, so each requester runs once in
 * order; after the last link the result reaches the forwarder.
 */
class ChainStarter(
    private val chain: RequestHandlerChain,
    private val forwarder: AdLoadCallback
) : AdLoadCallback {
    override fun onAdLoaded(ads: List<Ad>): Boolean {
        chain.logger.log("handleRequest, onAdLoaded, size = ${ads.size}")
        return forwarder.onAdLoaded(ads)
    }

    override fun onLoadFinished(result: LoadResult) {
        chain.logger.log("handleRequest, onLoadFinish, result = $result")
        // The next link starts whatever this link's result was, and only the last link's result
        // reaches forwarder. With links A then B, a failure from A and a success from B give
        // forwarder B's ads and then LoadSuccess.
        val next = chain.next
        if (next != null) {
            next.logger.log("handleRequest, start load")
            next.requester.loadAd(ChainStarter(next, forwarder))
        } else {
            forwarder.onLoadFinished(result)
        }
    }
}
