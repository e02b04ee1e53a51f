/*
 * Stands in for an app-open placement by showing another placement's queued ad inside a dedicated
 * activity, and learns the outcome through EventBus. show() checks that the associated placement's
 * manager holds a valid ad, subscribes this object, then starts the activity with the placement
 * name and this ad's id. The activity posts CustomAdEvents; handleCustomAdEvent keeps only those
 * carrying the same id and turns them into listener calls. The finished event closes and destroys
 * the ad.
 */
package ads.appopen

import ads.format.AppOpenAd
import ads.createCustomPlacementId
import ads.unregisterSafely
import ads.registerSafely
import ads.CustomAd
import ads.CustomAdEvent
import android.content.Context
import android.content.Intent
import app.core.CoreApplication
import app.tasks.AdRegistry
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.sdk.custom.appopen.AcbCustomAppOpenActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class  CustomAppOpenAd(acbAdPlacement: AcbAdPlacement) :
    AppOpenAd(createCustomPlacementId(acbAdPlacement)), CustomAd {

    private val context: Context
    private val placementName: String
    private val adId: Int
    init {
        // Tags this ad's log lines so they can be told apart from other app-open ads.
        logger.messageList.addAll(
            listOf<String>(
                "AcbCustomAppOpenAd"
            )
        )
        // The application context is used here, which is why show() has to add a new-task flag.
        context = CoreApplication.context
        // If associated is null, construction throws.
        placementName = acbAdPlacement.associated!!
        // The hash code is the id that events from the custom activity are matched against.
        adId = this.hashCode()
    }


    override  fun destroy() {

        // Setting the flag first means any event still handed to the handler afterwards is
        // dropped.
        destroyed = true
        logger.log("destroy")
        listener = null
        // Unregistering lets EventBus release this ad; registerSafely in show() is its
        // counterpart.
        EventBus.getDefault().unregisterSafely(this)
    }

    override fun isValid(): Boolean {

        // Without a placement name, there is no manager to ask.
        if (placementName.isEmpty()) {
            return false
        }

        // A missing manager or an empty queue counts as invalid.
        return AdRegistry.getManager(placementName)?.peek()?.isValid() ?: false
    }

    override fun show() {
        logger.log("showAd")
        // A second show while one is on screen fails at once and starts no activity.
        if (isShowing) {
            logger.log("showAd, ad is showing, ad = $currentAd")
            listener?.onAdFailed("current_ad_showing")
            return
        }
        val valid = isValid()

        logger.log("show, isValid = $valid")
        if (valid) {
            // Subscribing before the activity starts ensures its first displayed or error event is
            // not missed.
            EventBus.getDefault().registerSafely(this)
            val intent = Intent(context, AcbCustomAppOpenActivity::class.java)
            // The application context is not an activity, so the activity has to start in a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("extra_placement_name", placementName)
            // The activity echoes this id in its events, which is how handleCustomAdEvent picks
            // out its own.
            intent.putExtra("extra_custom_ad_id", adId)
            context.startActivity(intent)
        } else {
            listener?.onAdFailed("ad_invalid")
        }
    }

    /**
     * Events are delivered on the main thread, so listener callbacks run there too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun handleCustomAdEvent(event: CustomAdEvent) {
        // Events that arrive after destroy are dropped, and no listener is called.
        if (destroyed) {
            return
        }
        logger.log("handleCustomAdEvent[" + this.hashCode() + "], event = " + event)
        // Every custom app-open ad receives every event; only the ones carrying this adId apply.
        if (adId != event.adId) {
            return
        }
        when (event.eventType) {
            CustomAdEvent.ON_AD_DISPLAYED -> {
                listener?.onAdShown()
            }
            CustomAdEvent.ON_AD_ERROR -> {
                listener?.onAdFailed("custom_ad_display_error")
            }
            CustomAdEvent.ON_AD_CLICKED -> {
                listener?.onAdClicked()
            }
            CustomAdEvent.ON_AD_FINISHED -> {
                listener?.onAdClosed()
                // Closing ends this ad. Destroy clears the listener and marks it destroyed, so
                // later events are ignored.
                destroy()
            }
        }
    }

}
