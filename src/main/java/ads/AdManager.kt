package ads

import android.content.Context

interface AdManager {
    fun load(adContext: Context, count: Int, callback: AdLoadCallback?)

    /**
     * intervalTime (in seconds) defaults to 0, so preload() may be called with no argument.
     */
    fun preload(intervalTime: Int = 0)

    fun poll(): Ad?

    fun peek(): Ad?
}
