/*
 * Keeps the active ad strategy and refreshes it on session changes. On first access it loads the
 * stored AcbAdStrategyConfig, or the default config when none is stored, and takes its
 * currentAppStrategy. Each sticky SessionChangeEvent then launches AcbAdStrategyTryUpdate, which
 * may replace the strategy from the remote source.
 */
package app.ads.config

import ads.registerSafely
import app.session.SessionChangeEvent
import app.timesync.TagLogBuffer
import com.google.gson.Gson
import com.norroro.ads.sdk.config.AcbAdStrategy
import com.norroro.ads.sdk.config.AcbAdStrategyConfig
import app.debug.DebugLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.Preference

object AcbAdStrategyConfigService {

    val logger = TagLogBuffer("AcbAdConfig")
    /**
     * Starts at 0, so the first throttled check in a process goes to the network.
     */
    var lastUpdateTime: Long = 0

    val configPref = Preference(
        "default", "PREF_ADS_AD_STRATEGY_CONFIG", AcbAdStrategyConfig::class.java, null
    )
    val gson = Gson()

    var currentAdStrategy: AcbAdStrategy? = null

    init {
        logger.messages.addAll(arrayOf("AcbAdStrategyTAG"))
        EventBus.getDefault().registerSafely(this)
        val config = configPref.get() ?: AcbAdStrategyConfig.defaultStrategyConfig
        val strategy = config.currentAppStrategy
        currentAdStrategy = strategy
        logger.log("init, currentAdStrategy: $currentAdStrategy")
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleSessionEvent(event: SessionChangeEvent) {
        logger.log("handleSessionEvent  --> event = $event")
        DebugLog.appScope().launch {
            AcbAdStrategyTryUpdate.tryUpdate()
        }
    }

}
