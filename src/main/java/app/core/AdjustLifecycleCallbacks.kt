package app.core

import android.app.Activity
import com.adjust.sdk.Adjust
import app.core.EmptyActivityLifecycleCallbacks as ActivityLifecycleListener

/**
 * Forwards pause and resume to Adjust for session tracking, always after super.
 */
class AdjustLifecycleCallbacks : ActivityLifecycleListener(0) {
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        Adjust.onResume()
    }
}
