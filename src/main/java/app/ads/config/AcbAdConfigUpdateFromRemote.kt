package app.ads.config

import app.adconfig.AdConfigService
import app.core.CoreApplication
import com.norroro.ads.sdk.config.AdConfigResult
import org.greenrobot.eventbus.EventBus

object AcbAdConfigUpdateFromRemote {

    suspend fun updateConfigFromRemote() {
        try {
            AcbAdConfigService.logger.log("readAdStrategyConfigFromRemote")
            val retrofit = AdConfigService.api
            val targetPackage = CoreApplication.getAppContext().packageName
            val body = retrofit.fetchAcbAdConfig(targetPackage)
            val text = body.byteStream()
                .bufferedReader()
                .use { it.readText() }
            // Text that does not parse throws here, so it is never saved. Saved before
            // updateAdPlacements because that method reads configPref. The event is posted only
            // after the map is rebuilt, and any failure is printed, not thrown.
            AcbAdConfigService.gson.fromJson(text, AdConfigResult::class.java)
            AcbAdConfigService.configPref.set(text)
            AcbAdConfigService.lastUpdateTime = System.currentTimeMillis()
            AcbAdConfigService.updateAdPlacements()
            EventBus.getDefault()
                .post(ConfigUpdatedEvent())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

}
