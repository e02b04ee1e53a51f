/*
 * Forwards each activity pause and resume to the Adjust SDK's onPause and onResume, after the base
 * callback handling runs.
 */
package app.core

import android.app.Activity
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : EmptyActivityLifecycleCallbacks(0) {
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        Adjust.onResume()
    }
}
