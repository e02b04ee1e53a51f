/*
 * Fetches the strategy config on the IO dispatcher only when at least 7,200,000 ms (two hours)
 * have passed since the last successful fetch.
 */
package app.ads.config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AcbAdStrategyTryUpdate {

    suspend fun tryUpdate() {
        if ((System.currentTimeMillis() - AcbAdStrategyConfigService.lastUpdateTime) < 7_200_000) {
            return
        }
        withContext(Dispatchers.IO) {
            AcbAdStrategyConfigReadFromRemote.readAdStrategyConfigFromRemote()
        }
    }

}
