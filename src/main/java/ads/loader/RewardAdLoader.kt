package ads.loader

import ads.Ad
import ads.secondary.SecondaryAd
import com.norroro.ads.AcbAdPlacement

internal class RewardAdLoader (placement: AcbAdPlacement) : BaseAdLoader(placement) {
    /**
     * Copying cpm and priority makes the wrapper rank like the associated ad it stands for.
     */
    override fun wrapAd(ad: Ad): Ad {
        return SecondaryAd(placement).apply {
            cpm = ad.cpm
            priority = ad.priority
        }
    }
}
