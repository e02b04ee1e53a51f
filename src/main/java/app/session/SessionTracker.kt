/*
 * Tracks activity lifecycles to count foreground sessions and broadcasts lifecycle changes on the
 * default EventBus. The nested callbacks keep the set of live activities, the current resumed and
 * started activity, and a count of started activities. Each callback posts an
 * ActivityStateChangeEvent whose code is 0 for created, 1 for started, 2 for resumed, 3 for
 * paused, 4 for stopped and 5 for destroyed. A session begins when the started count rises from
 * zero while no session is active. The end-session task is scheduled once the count falls back to
 * zero.
 */
package app.session

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import app.core.EmptyActivityLifecycleCallbacks
import app.tasks.SupplementTask
import org.greenrobot.eventbus.EventBus
import app.prefs.Preference

public object SessionTracker {
    val sessionIndexPreference = Preference("key_session_index", 0)
    val lifecycleCallbacks = SessionLifecycleCallbacks()
    /**
     * Created on first access to the object, so it posts to the looper of whichever thread first
     * touches SessionTracker.
     */
    val handler = Handler()
    val activeActivities = HashSet<Activity>()
    var startedCount = 0
    var sessionActive = false
    var resumedActivity: Activity? = null
    var startedActivity: Activity? = null
    val endSessionTask:Runnable = SupplementTask.resetTask
    /**
     * Delay before endSessionTask runs after the last started activity stops, 2000 ms by default.
     */
    var sessionTimeoutMillis = 2000L
    class SessionLifecycleCallbacks : EmptyActivityLifecycleCallbacks(1) {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            super.onActivityCreated(activity, bundle)
            activeActivities.add(activity)
            EventBus.getDefault().post(
                ActivityStateChangeEvent(
                    activity,
                    0
                )
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            super.onActivityDestroyed(activity)
            activeActivities.remove(activity)
            EventBus.getDefault().post(
                ActivityStateChangeEvent(
                    activity,
                    5
                )
            )
        }

        override fun onActivityPaused(activity: Activity) {
            super.onActivityPaused(activity)
            activity.toString()
            resumedActivity.toString()
            // Clears the resumed reference only when the pausing activity is the one recorded, so
            // pausing a different activity leaves the recorded one in place.
            if (resumedActivity != null && resumedActivity == activity) resumedActivity =
                null
            EventBus.getDefault().post(
                ActivityStateChangeEvent(
                    activity,
                    3
                )
            )
        }

        // app activity went to foreground
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            activity.toString()
            resumedActivity = activity
            EventBus.getDefault().post(
                ActivityStateChangeEvent(
                    activity,
                    2
                )
            )
        }

        override fun onActivityStarted(activity: Activity) {
            super.onActivityStarted(activity)
            activity.toString()
            startedActivity = activity
            // Only a start that raises the count from zero can open a session. It cancels any
            // pending end-session task. If no session is active, it increments the session index,
            // records the time and posts a sticky SessionChangeEvent so that later subscribers
            // still receive it. Example: switching from A to B starts B before A stops, so the
            // count goes 1, 2, 1 and never passes through zero.
            if (startedCount == 0) {
                val previouslyActive:Boolean = sessionActive
                handler.removeCallbacks(endSessionTask)
                if (!sessionActive) {
                    sessionActive = true
                    sessionIndexPreference.set(sessionIndexPreference.get() + 1)
                    SessionStorage.lastSessionDisplayTime.set(System.currentTimeMillis())
                    EventBus.getDefault().postSticky(
                        SessionChangeEvent(
                            0
                        )
                    )
                }
            }
            ++startedCount
            EventBus.getDefault().post(
                ActivityStateChangeEvent(
                    activity,
                    1
                )
            )
            startedCount.toString()
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            activity.toString()
            startedActivity.toString()
            if (startedActivity != null && startedActivity == activity) startedActivity = null
            --startedCount
            // Zero means no activity is started. The end is deferred by sessionTimeoutMillis, so a
            // start within that delay removes the pending task in onActivityStarted.
            if (startedCount == 0) {
                handler.postDelayed(endSessionTask, sessionTimeoutMillis)
            }
            EventBus.getDefault().post(ActivityStateChangeEvent(activity, 4))
            startedCount.toString()
        }
    }
}
