package app.reward

import kotlinx.coroutines.withContext
import md.d0_2

class CurrentTimeFetch(private val default: Long, private val callMe: ((Boolean, Long) -> Unit)?) {

    suspend fun fetch() {
        val currentTimestamp = withContext(d0_2.b) {
            resolveCurrentTime(default)
        }
        // -1 means no time could be obtained
        val success = currentTimestamp != -1L
        // A null callback discards the result; on failure the callback gets -1.
        callMe?.invoke(success, currentTimestamp)
    }

}
