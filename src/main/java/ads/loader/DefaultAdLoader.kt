/*
 * Concrete loader that uses BaseAdLoader's behaviour without overriding anything.
 */
package ads.loader

import com.norroro.ads.AcbAdPlacement

class DefaultAdLoader(
    placement: AcbAdPlacement,
) : BaseAdLoader(placement)
