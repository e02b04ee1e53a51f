/*
 * Callbacks for a shown ad: display, failure with reason, click, close.
 */
package ads

interface AdEventListener {
    fun onAdShown()

    fun onAdFailed(reason: String)

    fun onAdClicked()

    fun onAdClosed()
}
