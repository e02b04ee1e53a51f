package ads.loader

import ads.AdLoadCallback
import ads.LoadResult

/**
 * Ends a waiting load callback with LoadError(code).
 */
fun reportLoadFailure(code: Int, listener: AdLoadCallback) {
    listener.onAdLoadFailed(LoadResult.LoadError(code))
}
