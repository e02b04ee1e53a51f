/*
 * Rewarded-ad callbacks: shown, failed with reason, clicked, closed, rewarded.
 */
package ads

interface RewardedAdListener {
    fun onAdShown()

    fun onAdFailed(reason: String)

    fun onAdClicked()

    fun onAdClosed()

    fun onAdRewarded()
}
