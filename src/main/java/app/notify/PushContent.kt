/*
 * Holds a pair of string resource ids for a push title and optional body.
 */
package app.notify

import androidx.annotation.StringRes

data class PushContent internal constructor(
    @field:StringRes val titleResId: Int,
    @field:StringRes val contentResId: Int?
)
