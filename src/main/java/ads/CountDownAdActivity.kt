/*
 * Base for full-screen ad screens that keep the close button hidden until a countdown supplied by
 * the subclass ends. The timer is started on each resume if not running, paused on pause and
 * destroyed with the activity. Tick events (type 1) carrying the timer's event name update the
 * seconds label. The finish event (type 2) shows the close button, hides the label, lets back
 * close the ad and then calls onCountDownFinished.
 */
package ads

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import com.norroro.money.R
import countdown.CountDownEvent
import countdown.AdCountDown
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class CountDownAdActivity<V : ViewDataBinding> : CustomAdActivity<V>() {
    private lateinit var timeRemainingView: TextView
    val countDownEvent =
        "custom_fullscreen_ad_count_down_event_${hashCode()}"
    lateinit var closeButton: AppCompatImageView
    private var countDownFinished: Boolean = false

    /**
     * Read through countDownTimer on every use; nothing here caches the returned timer.
     */
    abstract fun getCountDownTimer(): AdCountDown?
    private val countDownTimer: AdCountDown? @JvmName("currentCountDownTimer") get() = getCountDownTimer()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCountDownChangeEvent(event: CountDownEvent) {
        val eventName = countDownTimer?.eventName
        // With no timer or an empty event name, all countdown events are ignored.
        if (TextUtils.isEmpty(eventName)) {
            return
        }
        if (!TextUtils.equals(event.eventName, eventName)) {
            return
        }
        when (event.type) {
            // countdown tick: show the remaining seconds
            1 -> {
                // Rounds milliseconds to the nearest second: 2499 gives 2, 2500 gives 3.
                val remainingTime = (event.time + 500) / 1000
                timeRemainingView.text = remainingTime.toString()
            }

            // countdown finished: allow closing
            2 -> {
                closeButton.visibility = View.VISIBLE
                timeRemainingView.visibility = View.GONE
                countDownFinished = true
                onCountDownFinished()
            }
        }
    }

    open fun onCountDownFinished() {

    }

    override fun initData() {
        super.initData()
        // The close button stays hidden until the countdown finishes; a click ends the ad as a
        // success.
        closeButton = findViewById<AppCompatImageView>(R.id.iv_close)!!
        closeButton.visibility = View.GONE
        closeButton.setOnClickListener {
            finishAd(true)
        }
        timeRemainingView = findViewById<TextView>(R.id.tv_ad_time_remaining)!!
        timeRemainingView.visibility = View.VISIBLE
    }

    /**
     * Before the countdown ends, back does nothing, because super is not called; afterwards it
     * finishes the ad as a success.
     */
    override fun onBackPressed() {
        if (countDownFinished) {
            finishAd(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.destroy()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.pause()
    }

    override fun onResume() {
        super.onResume()
        startCountDown()
    }

    fun startCountDown() {
        // Starts only when a timer exists and reports it is not running, so a resume does not
        // restart a running countdown.
        if (countDownTimer?.isRunning() == false) {
            countDownTimer?.start()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
