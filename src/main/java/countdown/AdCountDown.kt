package countdown

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.greenrobot.eventbus.EventBus

/**
 * A pausable count-down named eventName: while running it posts a tick about every second and a
 * finish event when no time is left.
 */
class AdCountDown(val eventName: String, durationMillis: Long) {
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMillis = durationMillis
    private var startedAt = 0L
    private var running = false
    private var finished = false

    private val tick = object : Runnable {
        override fun run() {
            val now = SystemClock.elapsedRealtime()
            remainingMillis -= now - startedAt
            startedAt = now
            if (remainingMillis <= 0) {
                remainingMillis = 0
                running = false
                finished = true
                EventBus.getDefault().post(CountDownEvent(eventName, 2, 0))
            } else {
                EventBus.getDefault().post(CountDownEvent(eventName, 1, remainingMillis))
                handler.postDelayed(this, minOf(1000L, remainingMillis))
            }
        }
    }

    fun isRunning(): Boolean = running

    fun start() {
        if (running || finished) return
        running = true
        startedAt = SystemClock.elapsedRealtime()
        EventBus.getDefault().post(CountDownEvent(eventName, 1, remainingMillis))
        handler.postDelayed(tick, minOf(1000L, remainingMillis))
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        remainingMillis -= SystemClock.elapsedRealtime() - startedAt
        running = false
    }

    fun destroy() {
        handler.removeCallbacks(tick)
        running = false
        finished = true
        AdCountDownRegistry.countDowns.remove(eventName)
    }
}
