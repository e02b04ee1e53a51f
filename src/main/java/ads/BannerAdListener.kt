/*
 * Callbacks for a banner ad's display, failure with reason, and clicks.
 */
package ads

interface BannerAdListener {
    fun onAdShown()

    fun onAdFailed(reason: String)

    fun onAdClicked()
}
