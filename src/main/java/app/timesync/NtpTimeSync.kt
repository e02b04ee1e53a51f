/*
 * Keeps a persisted offset between network time and the device clock. updateDiffTime fetches
 * network time on the IO dispatcher and stores the offset only on success. scheduleUpdate posts
 * updateRunnable on the main looper and replaces any pending post. Session states 2 and 4 schedule
 * an immediate run.
 */
package app.timesync

import android.os.Handler
import android.os.Looper
import app.session.ActivityStateChangeEvent
import ads.registerSafely
import app.prefs.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object NtpTimeSync {

    val diffTime = Preference("key_lite_server_diff_time", 0L)
    private val handler: Handler
    private val updateRunnable: Runnable

    init {
        EventBus.getDefault().registerSafely(this)
        handler = Handler(Looper.getMainLooper())
        updateRunnable = TimeUpdateRunnable()
    }

    suspend fun updateDiffTime(): Boolean {
        val startTime = System.currentTimeMillis()

        // we calculate the current time according to the network time.

        // getNetworkTime requires running on worker thread.
        val url = SearchEngineUrls.getUrlRandomInList()

        val netWorkTime = withContext(Dispatchers.IO) { NetworkTimeTask(url).fetch() }
        if (netWorkTime != -1L) {
            val endTime = System.currentTimeMillis()
            // Half the round trip estimates the one-way delay. For example, a start of 1000, an
            // end of 1400 and a network time of 5000 give a current time of 5200 and a diffTime of
            // 3800.
            val requestTime = (endTime - startTime) / 2
            val currentTime = netWorkTime + requestTime
            val systemCurrentTime = endTime
            diffTime.value = currentTime - systemCurrentTime

            return true
        }

        // if we fail to get network time, we do not change diffTime.
        return false
    }


    fun scheduleUpdate(delay: Long) {
        // Removing first keeps at most one pending run, timed from the latest call.
        handler.removeCallbacks(updateRunnable)
        handler.postDelayed(updateRunnable, delay)
    }

    /**
     * Because the subscription is sticky, the last posted state is also delivered right after
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleSessionEvent(event: ActivityStateChangeEvent) {
        event.toString()
        when (event.state) {
            2, 4 -> scheduleUpdate(0)
        }
    }
}
