package ads

import android.content.Context

interface AdManager {
    fun load(adContext: Context, count: Int, callback: AdLoadCallback?)

    /**
     * count defaults to 0, so preload() may be called with no argument.
     */
    fun preload(count: Int = 0)

    fun poll(): Ad?

    fun peek(): Ad?
}
