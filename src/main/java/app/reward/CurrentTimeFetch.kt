package app.reward

import app.timesync.NetworkTimeTask
import app.timesync.NtpTimeSync
import app.timesync.SearchEngineUrls
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CurrentTimeFetch(private val default: Long, private val callback: ((Boolean, Long) -> Unit)?) {

    suspend fun fetch() {
        val currentTimestamp = withContext(Dispatchers.IO) {
            resolveCurrentTime(default)
        }
        // -1 means no time could be obtained
        val success = currentTimestamp != -1L
        // A null callback discards the result; on failure the callback gets -1.
        callback?.invoke(success, currentTimestamp)
    }

}

/**
 * The network time (the Date header of a random search site). When it cannot be read, the local
 * time default corrected by the last measured server offset, if one was measured; else -1.
 */
private fun resolveCurrentTime(default: Long): Long {
    val networkTime = NetworkTimeTask(SearchEngineUrls.getUrlRandomInList()).fetch()
    if (networkTime > 0) {
        return networkTime
    }
    val diffTime = NtpTimeSync.diffTime.value
    return if (diffTime != 0L) default + diffTime else -1L
}
