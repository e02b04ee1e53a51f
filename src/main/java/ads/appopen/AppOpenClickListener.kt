/*
 * Ends the custom app-open ad as shown when the view built with kind 0 is tapped; any other kind
 * does nothing.
 */
package ads.appopen

import android.view.View
import com.norroro.ads.sdk.custom.appopen.AcbCustomAppOpenActivity

/**
 * Clicks of the custom app-open screen; kind 0 (the "open app" row) ends the ad as shown.
 */
class AppOpenClickListener(private val activity: AcbCustomAppOpenActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.finishAd(true)
        }
    }
}
