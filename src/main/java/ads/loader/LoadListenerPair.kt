/*
 * Pairs a waiting callback with its Context and remaining ad count, which shrinks as partial
 * batches arrive.
 */
package ads.loader

import android.content.Context
import ads.AdLoadCallback

data class LoadListenerPair(val context: Context, val listener: AdLoadCallback, var count: Int) {
    override fun toString(): String =
        "AcbAdLoadListenerPair(context=$context, listener=$listener, count=$count)"
}
