/*
 * Gives all loaders one way to end a waiting callback with an error code.
 */
package ads.loader

import ads.AdLoadCallback
import ads.LoadResult

/**
 * The loaders' load-failed report: ends a waiting load callback with LoadError(code).
 */
object LoadFailure {
    @JvmStatic
    fun report(code: Int, listener: AdLoadCallback) {
        listener.onLoadFinished(LoadResult.LoadError(code))
    }
}
