/*
 * Loads interstitials for its placement through the base loader, admitting one waiting caller at a
 * time, and hands each loaded ad back as a CustomInterstitialAd ranked like the ad it replaces.
 */
package ads.loader

import android.content.Context
import ads.Ad
import ads.AdLoadCallback
import app.ads.custom.CustomInterstitialAd
import com.norroro.ads.AcbAdPlacement

class InterstitialAdLoader(placement: AcbAdPlacement) : BaseAdLoader(placement) {
    /**
     * Only one waiting listener is kept: the first queued one gets LoadFailure.report(5, …), then all are
     * dropped before the new one registers.
     */
    override fun load(context: Context, count: Int, listener: AdLoadCallback?) {
        logger.log("AcbAdLoader  load, isLoading = $isLoading  listener = ${listener.hashCode()}")
        if (cachedListeners.isNotEmpty()) {
            // A cleared reference or a null listener gets no report.
            cachedListeners.first()?.get()?.listener?.let { LoadFailure.report(5, it) }
            cachedListeners.clear()
        }
        // The base loader then registers the new listener on an empty queue.
        super.load(context, count, listener)
    }


    /**
     * Copying cpm and priority makes the wrapper rank like the associated ad it stands for.
     */
    override fun wrapAd(ad: Ad): Ad {
        return CustomInterstitialAd(placement).apply {
            cpm = ad.cpm
            priority = ad.priority
        }
    }
}
