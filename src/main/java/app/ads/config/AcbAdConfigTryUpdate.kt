package app.ads.config

import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import java.text.SimpleDateFormat
import java.util.Date

object AcbAdConfigTryUpdate {
    suspend fun tryUpdate() {
        val lastTime = AcbAdConfigService.lastUpdateTime
        val now = System.currentTimeMillis()
        val date = Date(lastTime)
        val format = SimpleDateFormat("yyyy-MM-dd", LocaleUtils.currentLocale())
        // Skips when DateUtils.isSameDay accepts now against the day of the last update. lastUpdateTime starts
        // at 0 on every process start.
        if (DateUtils.isSameDay(now, format, format.format(date))) {
            return
        }
        withContext(Dispatchers.IO) {
            AcbAdConfigUpdateFromRemote.updateConfigFromRemote()
        }
    }
}
