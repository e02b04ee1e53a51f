/*
 * Shows native ads taken from the registry for its placement, and replaces the ad about every 30
 * seconds. showAd polls the placement's manager and passes the ad's shown, failed and clicked
 * events to the callback given by setCallback. It then renders the ad with the compact config and
 * starts a countdown under countDownEvent. The widget is on the EventBus from construction. When
 * that countdown's finish event (type 2) arrives on the main thread while the widget is attached,
 * showAd runs again, which keeps the loop going. placementName must be set before showAd, or
 * nothing is shown and false is returned.
 */
package ads

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import ads.AdCallback
import ads.unregisterSafely
import ads.registerSafely
import countdown.CountDownEvent
import countdown.CountDownScheduler
import app.timesync.TagLogBuffer
import app.ads.nativewidget.NativeAdWidget
import app.ads.nativewidget.RenderConfigRegistry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.tasks.AdRegistry

class BannerNativeWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var placementName: String? = null
    /**
     * Built from this instance's hashCode so each widget's countdown usually has its own name, and
     * handleCountDownChangeEvent can skip other widgets' events.
     */
    var countDownEvent = "custom_native_ad_count_down_event_${hashCode()}"
    private var callback: AdCallback? = null

    /**
     * Last ad shown, null until the first success; showAd uses it to tell a first-show failure
     * from a refresh that found no new ad.
     */
    private var currentAd: NativeAdWidget? = null
    private var destroyed = false

    val logger = TagLogBuffer("LiteAdsTAG").apply {
        tags.addAll(arrayOf("BannerNativeWidget", TagLogBuffer::class.simpleName ?: ""))
    }

    init {
        // Registered from construction, so events can arrive before attach; the refresh handler
        // checks isAttachedToWindow itself.
        EventBus.getDefault().registerSafely(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A widget attached again after a detach takes refresh events again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().registerSafely(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Off its window, the widget no longer refreshes, so the bus lets it go.
        EventBus.getDefault().unregisterSafely(this)
    }

    fun scheduleNextRefresh() {
        val interval = 30F
        logger.log("scheduleNext, countDownEvent = ${countDownEvent}, scheduleDuration = ${interval}")
        // Interval in seconds to milliseconds: 30F * 1000 = 30000 ms.
        CountDownScheduler.schedule(countDownEvent, (interval * 1_000L).toLong())
    }

    fun setCallback(callback: AdCallback) {
        this.callback = callback
    }

    /**
     * Returns true only when the polled ad is a NativeAdWidget and was shown; every path except a
     * first-show failure or an empty placementName schedules another try.
     */
    fun showAd(): Boolean {
        logger.log("show, placementName = ${placementName}")
        if (TextUtils.isEmpty(placementName)) {
            return false
        }
        // poll takes the next ad out of the manager; a missing manager or empty queue yields null
        // and falls to the else branch.
        val acbAd = AdRegistry.getManager(placementName!!)?.poll()
        logger.log("show, acbAd = $acbAd")
        if (acbAd != null && acbAd is NativeAdWidget) {
            currentAd = acbAd
            // The listener reads callback when each event fires, so a callback set after showAd
            // still gets the events.
            acbAd.setListener(object : AdCallback {
                override fun onAdShown() {
                    logger.log("show, onAdDisplayed")
                    callback?.let {
                        it.onAdShown()
                    }
                }

                override fun onAdFailed(errorCode: String) {
                    logger.log("show, onAdDisplayError, error = $errorCode")
                    callback?.let {
                        it.onAdFailed(errorCode)
                    }
                }

                override fun onAdClicked() {
                    logger.log("show, onAdClicked")
                    callback?.let {
                        it.onAdClicked()
                    }
                }
            })
            acbAd.show(
                this, RenderConfigRegistry.compactConfig.value
            )
            logger.log("show, show")
            scheduleNextRefresh()
            return true
        } else {
            // No ad shown yet: report "init_custom_ad_error" and schedule nothing, which ends the
            // refresh loop; with an ad already up, keep it and try again in 30 s.
            if (currentAd == null) {
                logger.log("show, onAdDisplayError when first show ad, ad is null!")
                callback?.let {
                    it.onAdFailed("init_custom_ad_error")
                }
            } else {
                scheduleNextRefresh()
            }
            return false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCountDownChangeEvent(event: CountDownEvent) {
        // Every CountDownEvent reaches every subscriber, so only this widget's own countdown name
        // is handled.
        if (!TextUtils.equals(event.eventName, countDownEvent)) return
        val action = event.type
        // countdown finished: refresh the ad
        if (action == 2) {
            if (destroyed) {
                logger.log("handleCountDownChangeEvent, destroyed, return")
                return
            }
            // Detached: no new countdown is scheduled here, so refreshing stops; re-attaching
            // registers again but waits for the next showAd call.
            if (!isAttachedToWindow) {
                logger.log("handleCountDownChangeEvent, detach from window, return")
                return
            }
            logger.log("handleCountDownChangeEvent, change ad")
            showAd()
        }
    }

}
