package app.money.checkin

import app.debug.DebugLog
import com.norroro.money.ui.checkin.CheckInWidget

class CheckInDismissHandler(private val widget: CheckInWidget) : () -> Unit {

    /**
     * Logs and redraws the widget, so the new check-in shows. Dismissing changes no check-in or
     * reward state.
     */
    override fun invoke() {
         DebugLog.d("CheckInWidgetTAG", "checkInImpl, onDismiss")
         widget.onInitData()
    }
}
