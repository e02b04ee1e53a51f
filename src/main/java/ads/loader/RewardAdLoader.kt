/*
 * Loads rewarded ads with the base loader's load unchanged, and turns each loaded ad into a
 * CustomRewardAd ranked like the original.
 */
package ads.loader

import ads.Ad
import app.ads.custom.CustomRewardAd
import com.norroro.ads.AcbAdPlacement

internal class RewardAdLoader (placement: AcbAdPlacement) : BaseAdLoader(placement) {
    /**
     * Copying cpm and priority makes the wrapper rank like the associated ad it stands for.
     */
    override fun wrapAd(ad: Ad): Ad {
        return CustomRewardAd(placement).apply {
            cpm = ad.cpm
            priority = ad.priority
        }
    }
}
