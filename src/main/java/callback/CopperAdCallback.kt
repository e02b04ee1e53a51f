/*
 * Load callback told whether a banner loaded. It shows the banner with the main_banner placement
 * only while the activity is not finishing, and it always returns false.
 */
package callback

import admanager.AdManager
import com.belnotix.money.ui.MainActivity

/**
 * Shows the main screen's copper banner in its content frame once one has loaded, unless the
 * activity is finishing. Returns false so the loaded banner stays pooled for the show.
 */
class CopperAdCallback(private val activity: MainActivity) : (Boolean, Any?) -> Boolean {
    override fun invoke(loaded: Boolean, data: Any?): Boolean {
        if (loaded && !activity.isFinishing) {
            AdManager.banner.show(activity.binding.contentFrame, "main_banner")
        }
        return false
    }
}
