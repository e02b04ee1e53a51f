package ads.manager

/**
 * Shows the gold interstitial for Kotlin callers (named arguments): the project's
 * app.update.UtilityHelper.tryShowGoldAd, which takes Kotlin's default-argument shape, does the work.
 */
object UtilityHelper {
    /**
     * Rate-limited to once a minute unless showImmediately. Returns true only when an ad was
     * handed to show(); onResult then reports whether it was displayed, onClose its close.
     */
    @JvmStatic
    fun tryShowGoldAd(
        placement: String,
        showImmediately: Boolean = true,
        onResult: ((Boolean, Any?) -> Unit)? = null,
        onClick: (() -> Unit)? = null,
        onClose: ((Boolean) -> Unit)? = null
    ): Boolean = app.update.UtilityHelper.tryShowGoldAd(
        null, placement, showImmediately, onResult, onClick, onClose, 0
    )
}
