/*
 * Wraps a custom placement as an interstitial: show() checks a shared flag and whether the
 * registry queue for the associated placement holds a valid ad, then registers on EventBus and
 * starts the custom activity with the placement name and this instance's id. Events for that id
 * reach the listener, and the finished event closes and destroys the ad, which unregisters it.
 */
package app.ads.custom

import ads.createCustomPlacementId
import ads.unregisterSafely
import ads.registerSafely
import android.content.Intent
import app.core.CoreApplication
import app.tasks.AdRegistry
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.sdk.custom.interstitial.AcbCustomInterstitialActivity
import app.locale.LocaleUtils
import ads.format.InterstitialAd
import ads.CustomAd
import ads.CustomAdEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomInterstitialAd(
    acbAdPlacement: AcbAdPlacement
) : InterstitialAd(acbAdPlacement.createCustomPlacementId()), CustomAd {

    init {
        logger.messages.addAll(arrayOf("AcbCustomInterstitialAd"))
    }

    private val context = CoreApplication.getAppContext()

    /**
     * The !! makes construction throw when the placement has no associated name.
     */
    private val placementName = acbAdPlacement.associated!!

    /**
     * Sent to the activity as an extra; events carrying any other id are ignored by the handler.
     */
    private val customAdId = hashCode()

    override fun destroy() {
        destroyed = true
        logger.log("destroy")
        listener = null
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun isValid(): Boolean {
        if (placementName.isEmpty()) {
            return false
        }
        // Only the first queued ad under the name counts; a missing manager or nothing to peek
        // gives false.
        return AdRegistry.getManager(placementName)?.peek()?.isValid() ?: false
    }

    override fun show() {
        if (LocaleUtils.customAdDisplayed) {
            listener?.onAdFailed("custom_ad_old_displayed")
            return
        }
        val isValid = isValid()
        logger.log("show, isValid = $isValid")
        if (isValid) {
            // Registering before the activity starts lets this instance receive the events posted
            // for its id.
            EventBus.getDefault().registerSafely(this)
            val intent = Intent(context, AcbCustomInterstitialActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_placement_name", placementName)
            intent.putExtra("extra_custom_ad_id", customAdId)
            context.startActivity(intent)
        } else {
            listener?.onAdFailed("ad_invalid")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCustomAdEvent(event: CustomAdEvent) {
        if (destroyed) {
            return
        }
        logger.log("handleCustomAdEvent[${hashCode()}], event = $event")
        if (customAdId != event.adId) {
            return
        }
        // 0: displayed, 1: display error, 2: clicked, 4: closed
        when (event.eventType) {
            CustomAdEvent.ON_AD_DISPLAYED -> listener?.onAdShown()
            CustomAdEvent.ON_AD_ERROR -> listener?.onAdFailed("custom_ad_display_error")
            CustomAdEvent.ON_AD_CLICKED -> listener?.onAdClicked()
            CustomAdEvent.ON_AD_FINISHED -> {
                listener?.onAdClosed()
                // Destroy unregisters this instance, so no further events reach it after it
                // closes.
                destroy()
            }
        }
    }

}
