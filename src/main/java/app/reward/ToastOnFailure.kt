/*
 * Shows the invalid-task toast when a result is false and does nothing otherwise.
 */
package app.reward

import app.toast.ToastHelper
import com.norroro.money.R

object ToastOnFailure : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            ToastHelper.show(
                R.string.toast_invalid_task
            )
        }
    }
}
