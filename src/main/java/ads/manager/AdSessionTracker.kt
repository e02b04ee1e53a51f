/*
 * Shows a session-start ad when a type 0 session event arrives and no splash is showing, picking
 * the gold interstitial or the iron app-open ad by bid. Both handlers are sticky EventBus
 * subscribers on the main thread, so splashShowing is written and read on one thread. The last
 * posted event of each type is delivered on registration.
 */
package ads.manager

import ads.banner.BannerAdTracker
import ads.format.AppOpenAd
import app.session.SessionChangeEvent
import app.splash.SplashEvent
import app.tasks.AdRegistry
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object AdSessionTracker {

    /**
     * True only while the latest splash event has status 1.
     */
    private var splashShowing = false

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleSessionEvent(event: SessionChangeEvent) {
        if (event.type == 0) {

            if (!splashShowing) {
                // Empty pools both count as 0.0, so a tie shows the iron app-open ad.
                val ironCpm = AdRegistry.getManager("iron")?.peek()?.cpm ?: 0.0
                val goldCpm = AdRegistry.getManager("gold")?.peek()?.cpm ?: 0.0

                // The gold interstitial wins when it bids more than the app-open ad
                if (goldCpm > ironCpm) {
                    UtilityHelper.tryShowGoldAd(
                        placement = "interstitial_session_start"
                    )
                    return
                }

                BannerAdTracker.trackShouldDisplay(
                    "iron", "app_open_session_start"
                )
                val appOpenAd = AdRegistry.getManager("iron")?.poll()
                if (appOpenAd !is AppOpenAd) {
                    BannerAdTracker.trackNullAdDisplayError(
                        "iron", "app_open_session_start"
                    )
                    return
                }

                // No callbacks are passed, so the listener only tracks events and counts the show.
                appOpenAd.listener = AppOpenAdListener(
                    ad = appOpenAd,
                    position = "app_open_session_start",
                    onResult = null,
                    onClick = null,
                    onClose = null,
                )
                appOpenAd.show()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleSplashEvent(event: SplashEvent) {
        splashShowing = (event.status == 1)
    }
}
