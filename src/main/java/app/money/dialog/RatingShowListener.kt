/*
 * One shared listener that logs the rating_show event, with no parameters, each time a dialog it
 * is set on shows.
 */
package app.money.dialog

import android.content.DialogInterface
import app.analytics.Analytics

/**
 * Logs each time the rating dialog is shown.
 */
object RatingShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        Analytics.logEvent("rating_show")
    }
}
