/*
 * Fetches the ad strategy config, parses it with Gson, makes its currentAppStrategy the service's
 * active strategy, and stores the parsed object in configPref for the next start. Any exception is
 * printed and leaves lastUpdateTime unchanged, so the next session event tries again.
 */
package app.ads.config

import app.adconfig.AdConfigService
import com.norroro.ads.sdk.config.AcbAdStrategy
import com.norroro.ads.sdk.config.AcbAdStrategyConfig

object AcbAdStrategyConfigReadFromRemote {

    suspend fun readAdStrategyConfigFromRemote() {
        try {
            AcbAdStrategyConfigService.logger.log("readAdStrategyConfigFromRemote")
            val retrofit = AdConfigService.api
            val text = retrofit.fetchAdStrategyConfig().byteStream().bufferedReader().use {
                it.readText()
            }
            val config: AcbAdStrategyConfig = AcbAdStrategyConfigService.gson.fromJson(
                text,
                AcbAdStrategyConfig::class.java
            )
            AcbAdStrategyConfigService.logger.log("remote config = $config")
            val appStrategy: AcbAdStrategy = config.currentAppStrategy
            // Applied before the preference write, so a failing write still leaves the new
            // strategy in memory.
            AcbAdStrategyConfigService.currentAdStrategy = appStrategy
            AcbAdStrategyConfigService.logger.log("remote, currentAdStrategy: ${AcbAdStrategyConfigService.currentAdStrategy}")
            AcbAdStrategyConfigService.configPref.set(config)
            AcbAdStrategyConfigService.lastUpdateTime = System.currentTimeMillis()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
