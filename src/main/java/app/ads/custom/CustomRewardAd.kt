/*
 * Wraps a custom placement's rewarded ad around whatever ad the associated placement's manager
 * holds next, and relays the full-screen activity's progress to the ad listener. show() checks
 * that no other custom ad is on screen and that the associated ad is valid. It then registers on
 * the default EventBus and starts the activity with the placement name and this instance's id.
 * Events come back on the main thread, and only those carrying this id are forwarded; the finished
 * event closes and destroys the ad.
 */
package app.ads.custom

import ads.createCustomPlacementId
import ads.unregisterSafely
import ads.registerSafely
import ads.format.RewardedAd
import ads.CustomAd
import ads.CustomAdEvent
import android.content.Intent
import app.core.CoreApplication
import app.tasks.AdRegistry
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.sdk.custom.reward.AcbCustomRewardActivity
import app.locale.LocaleUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Stands in for a rewarded ad with the associated placement's ad, shown in AcbCustomRewardActivity;
 * the activity's events reach listener, the reward (event 3) before the close (event 4).
 */
class CustomRewardAd(
    acbAdPlacement: AcbAdPlacement
) : RewardedAd(acbAdPlacement.createCustomPlacementId()), CustomAd {

    init {
        logger.messages.addAll(arrayOf("AcbCustomRewardAd"))
    }

    private val context = CoreApplication.getAppContext()

    /**
     * The !! makes construction throw a NullPointerException when the placement has no associated
     * name.
     */
    private val placementName = acbAdPlacement.associated!!

    /**
     * Sent to the activity as extra_custom_ad_id and matched against each event's adId, so events
     * raised for other custom ads are ignored.
     */
    private val customAdId = hashCode()

    override fun destroy() {
        destroyed = true
        logger.log("destroy")
        listener = null
        // Pairs with the registration in show, so no later event reaches this object.
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun isValid(): Boolean {
        if (placementName.isEmpty()) {
            return false
        }
        // Only looks at the ad at the head of the associated manager without taking it; no manager
        // or no ad counts as invalid.
        return AdRegistry.getManager(placementName)?.peek()?.isValid() ?: false
    }

    override fun show() {
        // A second request while one custom ad is up fails at once, and no activity is started.
        if (LocaleUtils.customAdDisplayed) {
            listener?.onAdFailed("custom_ad_old_displayed")
            return
        }
        val isValid = isValid()
        logger.log("show, isValid = $isValid")
        if (isValid) {
            // Registering before startActivity means the first event cannot arrive before this
            // object listens.
            EventBus.getDefault().registerSafely(this)
            val intent = Intent(context, AcbCustomRewardActivity::class.java)
            // The context is the application context, which needs a new task to start an activity.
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
        when (event.eventType) {
            CustomAdEvent.ON_AD_DISPLAYED -> listener?.onAdShown()
            CustomAdEvent.ON_AD_ERROR -> listener?.onAdFailed("custom_ad_display_error")
            CustomAdEvent.ON_AD_CLICKED -> listener?.onAdClicked()
            CustomAdEvent.ON_AD_REWARDED -> listener?.onAdRewarded()
            CustomAdEvent.ON_AD_FINISHED -> {
                // The listener hears of the close before destroy clears it and unregisters this
                // ad.
                listener?.onAdClosed()
                destroy()
            }
        }
    }
}
