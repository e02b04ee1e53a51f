/*
 * Bridges a plain two-argument function to the loader callback contract, guarding it with a
 * once-only flag.
 */
package ads.listener

import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult

/**
 * Adapts a (loaded, data) -> consumed function to a loader callback. The function runs once: with
 * (true, ads) when ads arrive, or with (false, error) when the load fails first; the LoadSuccess
 * that closes a load is not reported. Its return value tells the loader whether the ads were taken.
 */
class CopperLoadListener(private val fn: (Boolean, Any?) -> Boolean) : AdLoadCallback {
    /**
     * Shared by both paths, so whichever fires first wins and the other is ignored.
     */
    private var reported = false

    override fun onAdLoaded(ads: List<Ad>): Boolean {
        // Later batches are refused, which tells the loader they were not taken.
        if (reported) return false
        reported = true
        return fn(true, ads)
    }

    override fun onLoadFinished(result: LoadResult) {
        if (reported || result !is LoadResult.LoadError) return
        reported = true
        fn(false, result)
    }
}
