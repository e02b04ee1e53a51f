package countdown

import android.os.Handler
import android.os.Looper
import org.greenrobot.eventbus.EventBus

/**
 * Posts one finish event (type 2) for eventName after delayMillis.
 */
object CountDownScheduler {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(eventName: String, delayMillis: Long) {
        handler.postDelayed({
            EventBus.getDefault().post(CountDownEvent(eventName, 2, 0))
        }, delayMillis)
    }
}
