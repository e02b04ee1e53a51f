/*
 * Holds the ad placement configuration in memory and rebuilds it from a stored JSON string, or
 * from a bundled asset when nothing is stored. updateAdPlacements parses that text with Gson into
 * AdConfigResult. It turns each placement and its ids into AcbAdPlacement entries keyed by name,
 * and also takes the request interval. On each sticky session change event it launches
 * AcbAdConfigTryUpdate.tryUpdate in the app scope, which may fetch remote text, store it in
 * configPref and call updateAdPlacements again.
 */
package app.ads.config

import ads.registerSafely
import android.text.TextUtils
import app.core.CoreApplication
import app.session.SessionChangeEvent
import app.timesync.TagLogBuffer
import com.google.gson.Gson
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.AcbAdPlacementId
import com.norroro.ads.sdk.config.AdConfigResult
import app.debug.DebugLog
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.Preference

object AcbAdConfigService {

    val logger = TagLogBuffer("AcbAdConfig")

    /**
     * Set only after a successful remote fetch; tryUpdate compares its calendar day with the
     * current day.
     */
    var lastUpdateTime: Long = 0
    val configPref = Preference("PREF_ADS_AD_CONFIG", "")
    var requestIntervalTime:Int = 0

    val gson = Gson()
    val placementsMap = HashMap<String, AcbAdPlacement>()

    init {
        logger.addMessages("AcbAdConfigService")
        EventBus.getDefault().registerSafely(this)
    }

    fun updateAdPlacements() {
        // Cleared first, so an early return or a parse exception below leaves the map empty rather
        // than stale.
        placementsMap.clear()

        val contentStr: String = try {
            val prefStr = configPref.get()
            // A stored remote copy wins over the bundled asset, which is read only when the
            // preference is empty.
            if (!TextUtils.isEmpty(prefStr)) {
                prefStr
            } else {
                val appContext = CoreApplication.getAppContext()
                val assetManager = appContext.assets
                val inputStream = assetManager.open("acb_ad_config")
                val bytes = inputStream.readBytes()
                String(bytes, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            logger.log("parseConfigStr, e = $e")
            e.printStackTrace()
            ""
        }
        logger.log("parseConfigStr, contentStr = $contentStr")
        // An empty or unreadable config leaves no placements.
        val config = gson.fromJson(contentStr, AdConfigResult::class.java) ?: return
        val placements = config.placements
        // On the early return above, this keeps its previous value.
        requestIntervalTime = config.requestIntervalTime

        logger.log("updateAdPlacement, placements size = ${placements.size}")

        // Duplicate names collapse to one entry, the last in the list. Each id copies its
        // placement's name and type.
        placementsMap.putAll(placements.map { adPlacement ->
            val key = adPlacement.name
            key to AcbAdPlacement(
                adPlacement.name,
                adPlacement.cachePoolSize,
                adPlacement.type,
                adPlacement.associated,
                adPlacement.placementIds.map {
                    AcbAdPlacementId(
                        it.name,
                        adPlacement.name,
                        it.id,
                        adPlacement.type,
                        it.priority,
                        it.cpm
                    )
                }
            )
        })

        // 打印
        placementsMap.forEach { (_, value) ->
            logger.log(gson.toJson(value))
        }

    }

    /**
     * Sticky, so an event posted before this object registers is still delivered once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleSessionEvent(event: SessionChangeEvent) {
        logger.log("handleSessionEvent  --> event = $event")
        DebugLog.appScope().launch {
            AcbAdConfigTryUpdate.tryUpdate()
        }
    }

}
