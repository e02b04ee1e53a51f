package ads.loader

import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult
import app.ads.config.AcbAdConfigService

class AdLoaderCallback(private val owner: BaseAdLoader) : AdLoadCallback {
    override fun onLoadFinished(result: LoadResult) {
        owner.logger.log("startLoadAd, onLoadFinish, result = $result  cache size = ${owner.adCachePool.size}  ")
        // Every result ends the round: isLoading resets so load may start another, and a refill is
        // scheduled after requestIntervalTime seconds, at least 30 so failures never busy-loop.
        owner.isLoading = false
        owner.adCachePool.forEach {
            owner.logger.log("startLoadAd, onLoadFinish, ad = $it")
        }
        owner.preload(maxOf(AcbAdConfigService.requestIntervalTime, 30))
    }

    override fun onAdLoaded(ad: List<Ad>): Boolean {
        // New ads are pooled before waiting listeners are served, and true is always returned.
        owner.adCachePool.addAll(ad)
        owner.logger.log(
            "startLoadAd, onAdLoaded,  adCachePool size = ${owner.adCachePool.size}"
        )
        owner.tryTakeAdFromCache()
        return true
    }
}
