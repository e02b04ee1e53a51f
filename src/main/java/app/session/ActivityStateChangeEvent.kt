/*
 * Carries an activity and an integer lifecycle state code for event-bus subscribers.
 */
package app.session

import android.app.Activity

data class ActivityStateChangeEvent(
    val activity: Activity?,
    val state: Int
)
