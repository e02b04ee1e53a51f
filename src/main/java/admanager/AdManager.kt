/*
 * Forwards every screen-level ad call (banner, native, interstitial and full-screen) to whichever
 * AdProvider delegate currently holds, so reassigning delegate redirects all of them at once.
 * Banner and NativeShower are thin holders whose methods also read delegate at call time.
 */
package admanager

import android.content.Context
import android.view.ViewGroup
import ads.manager.AdFacade
import ads.provider.AdProvider
import app.tasks.AdRegistry

/**
 * The screens' entry to the ad layer; every call goes to delegate (AdFacade, set at start).
 */
object AdManager {
    /**
     * Read on every call rather than captured, so a reassignment takes effect for the very next
     * request, including calls made through banner and adShower.
     */
    var delegate: AdProvider = AdFacade

    val isAvailable: Boolean
        get() = delegate.isReady()

    val banner = Banner()

    val adShower = NativeShower()

    class Banner {
        fun load(context: Context, callback: (Boolean, Any?) -> Unit) = delegate.load(context, callback)

        fun show(group: ViewGroup, placement: String) = delegate.showBanner(group, placement)
    }

    class NativeShower {
        fun show(group: ViewGroup, placement: String) = delegate.showNative(group, placement)
    }

    fun showFullscreen(
        position: String,
        onResult: ((Boolean) -> Unit)?,
        onClick: (() -> Unit)?,
        onClose: ((Boolean) -> Unit)?
    ) = delegate.showFullscreen(position, onResult, onClick, onClose)

    fun showInterstitial(position: String, onResult: ((Boolean) -> Unit)?, onClose: ((Boolean) -> Unit)?) =
        delegate.showInterstitial(position, onResult, onClose)

    /**
     * A page with no native container of its own: nothing is shown; the native pool is topped up
     * for the page's next native slot.
     */
    fun showNative(placement: String) {
        // A missing silver manager turns the call into a no-op.
        AdRegistry.getManager("silver")?.preload()
    }
}
