/*
 * Callback that shows the invalid-task toast when the reported result is false and does nothing
 * otherwise.
 */
package app.reward

import app.toast.ToastHelper
import com.norroro.money.R

internal object ToastOnFailureAction : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (!success) ToastHelper.show(R.string.toast_invalid_task)
    }
}
