package util

import ads.AdCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener

/**
 * A splash-ad listener and ad callback that ignores every event; subclasses override the ones
 * they need.
 */
open class EmptyCallback : ATSplashAdListener, AdCallback {

    override fun onAdLoaded(isTimeout: Boolean) {
    }

    override fun onAdLoadTimeout() {
    }

    override fun onNoAdError(adError: AdError?) {
    }

    override fun onAdShow(adInfo: ATAdInfo?) {
    }

    override fun onAdClick(adInfo: ATAdInfo?) {
    }

    override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
    }

    override fun onAdShown() {
    }

    override fun onAdFailed(reason: String) {
    }

    override fun onAdClicked() {
    }
}
