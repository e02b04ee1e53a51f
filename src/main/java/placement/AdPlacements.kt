package placement

import ads.AdManager
import ads.loader.DefaultAdLoader
import ads.loader.AppOpenAdLoader
import ads.loader.BannerAdLoader
import ads.loader.RewardAdLoader
import ads.loader.InterstitialAdLoader
import app.ads.config.AcbAdConfigService
import app.tasks.AdRegistry
import app.tasks.SupplementLoader

/**
 * Reads the placement config and registers one loader per named placement, by its type.
 */
object AdPlacements {
    const val FIRST_SUPPLEMENT_DELAY_MILLIS = 5000L

    fun register(vararg names: String) {
        AcbAdConfigService.updateAdPlacements()
        for (name in names) {
            val placement = AcbAdConfigService.placementsMap[name]
            if (placement == null) {
                AdRegistry.logger.log("register, no config for $name")
                continue
            }
            try {
                val loader: AdManager = when (placement.type) {
                    "app_open" -> AppOpenAdLoader(placement)
                    "reward" -> RewardAdLoader(placement)
                    "interstitial" -> InterstitialAdLoader(placement)
                    "banner" -> BannerAdLoader(placement)
                    else -> DefaultAdLoader(placement)
                }
                AdRegistry.register(name, loader)
                loader.preload()
            } catch (e: IllegalArgumentException) {
                // GroupRequester throws for an ad type it does not know.
                AdRegistry.logger.log("register, $name failed: $e")
            }
        }
        // Loads wait for a session, which starts with the first activity; the first top-up of
        // every pool runs shortly after start, then SupplementTask repeats it every 15 minutes.
        SupplementLoader.instance.schedule(FIRST_SUPPLEMENT_DELAY_MILLIS)
    }
}
