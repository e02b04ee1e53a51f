/*
 * Declares the ad operations that screens may call, so AdManager can forward to any
 * implementation.
 */
package ads.provider

import android.content.Context
import android.view.ViewGroup

/**
 * What the app's ad layer offers the screens: AdFacade implements it, admanager.AdManager fronts it.
 */
interface AdProvider {
    fun isReady(): Boolean

    /**
     * callback receives whether loading worked, plus a result object whose type the implementation
     * decides.
     */
    fun load(context: Context, callback: (Boolean, Any?) -> Unit)

    fun showInterstitial(position: String, onResult: ((Boolean) -> Unit)?, onClose: ((Boolean) -> Unit)?)

    fun showBanner(group: ViewGroup, placement: String)

    fun showFullscreen(
        position: String,
        onResult: ((Boolean) -> Unit)?,
        onClick: (() -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    )

    fun showNative(group: ViewGroup, placement: String)
}
