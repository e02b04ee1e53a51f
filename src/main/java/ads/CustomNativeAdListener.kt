/*
 * Relays clicks on a custom activity's native ad to every EventBus subscriber as a click event
 * tagged with the host's id, so the matching custom ad can tell its own listener.
 */
package ads

import androidx.databinding.ViewDataBinding
import ads.AdCallback
import org.greenrobot.eventbus.EventBus

class CustomNativeAdListener(private val host: CustomAdActivity<ViewDataBinding>) :
    AdCallback {
    /**
     * Clicks are posted with the host's customAdId. Shown and failed callbacks are ignored.
     */
    override fun onAdClicked() {
        host.logger.log("inflateNativeAd, onAdClicked")
        EventBus.getDefault()
            .post(CustomAdEvent(host.customAdId, CustomAdEvent.ON_AD_CLICKED))
    }

    override fun onAdShown() {

    }

    override fun onAdFailed(errorCode: String) {

    }
}
