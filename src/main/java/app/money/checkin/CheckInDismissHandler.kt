package app.money.checkin

import app.log.DebugLog
import com.norroro.money.ui.checkin.CheckInWidget

class CheckInDismissHandler(widget: CheckInWidget) : () -> Unit {
    private val widget: CheckInWidget = widget

    /**
     * Only logs. Dismissing changes no check-in or reward state.
     */
    override fun invoke() {
         DebugLog.d("CheckInWidgetTAG", "checkInImpl, onDismiss")
    }
}
