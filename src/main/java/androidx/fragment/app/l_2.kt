package androidx.fragment.app

import ads.AdLoadCallback
import ads.LoadResult

/**
 * The project's load-failed helper (R8 placed it here): ends a waiting load callback with
 * LoadError(code).
 */
object l_2 {
    @JvmStatic
    fun d(code: Int, listener: AdLoadCallback) {
        listener.onLoadFinished(LoadResult.LoadError(code))
    }
}
