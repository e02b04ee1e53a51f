/*
 * Routes a native slot's companion banner to AdFacade; key() gives copper whatever native is.
 */
package ads.display

import android.view.ViewGroup
import ads.manager.AdFacade

/**
 * The banner placement standing next to a native slot.
 */
object BannerAds {
    fun key(native: Boolean): String = "copper"

    fun show(group: ViewGroup, native: Boolean, placement: String) {
        // AdFacade.showBanner always shows the copper placement, the one key() names.
        AdFacade.showBanner(group, placement)
    }
}
