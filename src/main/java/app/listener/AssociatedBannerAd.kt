/*
 * Shows a custom banner placement by filling it with native ads of the placement named in
 * associated. It is valid while it is not destroyed and the associated manager holds a valid ad at
 * its head. show() adds a new BannerNativeWidget to the container, forwards the widget's shown,
 * failed and clicked callbacks to the listener, and starts the widget.
 */
package app.listener

import ads.AdCallback
import ads.createCustomPlacementId
import ads.format.BannerAd
import ads.BannerNativeWidget
import ads.CustomAd
import android.view.ViewGroup
import app.tasks.AdRegistry
import com.norroro.ads.AcbAdPlacement

/**
 * Stands in for a banner with the associated placement's native ads, shown in a BannerNativeWidget
 * that refreshes itself; the widget's events reach listener.
 */
class AssociatedBannerAd(acbAdPlacement: AcbAdPlacement) : BannerAd(acbAdPlacement.createCustomPlacementId()), CustomAd {

    /**
     * May be null; isValid treats a null or empty name as invalid.
     */
    private val placementName = acbAdPlacement.associated

    override fun isValid(): Boolean {
        if (destroyed || placementName.isNullOrEmpty()) {
            return false
        }
        return AdRegistry.getManager(placementName)?.peek()?.isValid() ?: false
    }

    override fun destroy() {
        destroyed = true
        logger.log("destroy")
        // Each widget callback forwards through listener?, so once the listener is cleared, later
        // callbacks go nowhere.
        listener = null
    }

    override fun show(container: ViewGroup) {
        logger.log("show, placementName = $placementName")
        val widget = BannerNativeWidget(container.context).apply {
            placementName = this@AssociatedBannerAd.placementName
            setCallback(object : AdCallback {
                override fun onAdShown() {
                    listener?.onAdShown()
                }

                override fun onAdFailed(reason: String) {
                    listener?.onAdFailed(reason)
                }

                override fun onAdClicked() {
                    listener?.onAdClicked()
                }
            })
        }
        // Every call adds another widget to the container.
        container.addView(widget)
        widget.showAd()
    }
}
