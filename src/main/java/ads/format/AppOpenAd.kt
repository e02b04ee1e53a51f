/*
 * Holds a splash ad loaded by a requester and shows it on demand. show() checks for a live
 * activity, its root view, the splash object and validity, then refuses if another app-open ad is
 * already up. It adds a full-screen frame to the root, marks the shared companion state, and
 * installs a listener that forwards show and click. On dismiss, that listener removes the frame,
 * clears the shared state and reports the close.
 */
package ads.format

import ads.Ad
import ads.AdEventListener
import ads.findRootView
import android.view.ViewGroup
import android.widget.FrameLayout
import app.session.SessionStorage
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.norroro.ads.AcbAdPlacementId
import util.AsciiEncoder

/**
 * A loaded app-open (splash) ad. show() lays it over the live activity's content in a full-screen
 * frame; only one app-open ad is on screen at a time.
 */
open class AppOpenAd(placementId: AcbAdPlacementId) : Ad(placementId) {
    var splashAd: ATSplashAd? = null
    var listener: AdEventListener? = null

    /**
     * Needs both the splash object and the base class's own check.
     */
    override fun isValid(): Boolean = splashAd != null && super.isValid()

    override fun destroy() {
        super.destroy()
        splashAd = null
        listener = null
    }

    open fun show() {
        logger.log("show")
        val activity = SessionStorage.activity
        val ad = splashAd
        // findRootView runs only when an activity exists; a null root ends in onAdFailed below.
        val root = activity?.let { findRootView(it) }
        if (activity == null || !AsciiEncoder.isActivityAlive(activity) || ad == null || root == null || !isValid()) {
            listener?.onAdFailed("ad_invalid")
            return
        }
        if (isShowing) {
            listener?.onAdFailed("current_ad_showing")
            return
        }
        val frame = FrameLayout(activity)
        root.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Set before the SDK show, so a second call while this one runs is rejected with
        // current_ad_showing.
        isShowing = true
        currentAd = this
        ad.setAdListener(object : ATSplashAdListener {
            // Load-phase callbacks are left empty; only display events matter once the ad is
            // shown.
            override fun onAdLoaded(isTimeout: Boolean) {}
            override fun onAdLoadTimeout() {}
            override fun onNoAdError(adError: AdError?) {}

            override fun onAdShow(adInfo: ATAdInfo?) {
                listener?.onAdShown()
            }

            override fun onAdClick(adInfo: ATAdInfo?) {
                listener?.onAdClicked()
            }

            override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                root.removeView(frame)
                isShowing = false
                currentAd = null
                listener?.onAdClosed()
            }
        })
        ad.show(activity, frame)
    }

    companion object {
        /**
         * Shared by every AppOpenAd instance, including CustomAppOpenAd, which checks the same
         * flag.
         */
        var isShowing = false
        var currentAd: AppOpenAd? = null
    }
}
