/*
 * Extends the banner listener with a dialog hook whose default does nothing.
 */
package ads

/**
 * Display callbacks of a banner or native ad (shown, failed, clicked), plus onDialogShown, which
 * a custom rewarded ad calls when its quit dialog appears.
 */
interface AdCallback : BannerAdListener {
    fun onDialogShown() {}
}
