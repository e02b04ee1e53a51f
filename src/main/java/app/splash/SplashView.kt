/*
 * Builds a full-screen splash overlay. On construction it inflates its layout and logs a
 * "splash_show" analytics event with network type, notification state and background-restriction
 * state. It then starts an ad load and a 3-second progress animation, and posts DelayedTask(this,
 * 3) to the main looper after 5000 ms. dismissIfReady fires splashFinishListener when the ad
 * callback (ReadyHandler) and the animation end (AnimationEndListener) have both set their flags,
 * or when called with ignoreAdCheck. removeSplashView clears the listener before it detaches the
 * view, so later dismiss attempts do nothing.
 */
package app.splash

import ads.registerSafely
import ads.findRootView
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.belnotix.money.R
import androidx.core.app.NotificationManagerCompat
import network.NetworkTypeNames
import app.coroutine.DelayedTask
import app.core.CoreApplication
import app.tasks.AdRegistry
import app.debug.DebugLog
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import ads.listener.CopperLoadListener
import androidx.core.content.ContextCompat
import app.analytics.Analytics

class SplashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var splashFinishListener: (() -> Unit)? = null
    var adLoaded = false
    var animationFinished = false

    /**
     * Resolved on first access, which comes from the update listener after init has inflated the
     * layout.
     */
    internal val viewProgress by lazy(ProgressBarFinder(this))

    var progressValue = 0

    /**
     * Created on first access at progressAnimator.start() in init.
     */
    private val progressAnimator by lazy(ProgressAnimatorFactory(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_splash, this, true)

        setBackgroundColor(ContextCompat.getColor(context, R.color.bgCheckout))

        // Queries connectivity through the application context, not the view's context.
        val connectivityManager =
            CoreApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // 1: not connected, 2: wifi, 3: other mobile, 4: 2G, 5: 3G, 6: 4G
        val netType = if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            val networkInfo = connectivityManager.activeNetworkInfo
            // Wi-Fi counts as connected while it is still connecting.
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val state = networkInfo.state
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) 2 else 1
            } else if (networkInfo != null) {
                val state = networkInfo.state
                networkInfo.subtypeName
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    // Mobile subtype codes are grouped into 4, 5 or 6; any unlisted code, such as
                    // 0, falls through to 3.
                    when (activeNetworkInfo.subtype) {
                        1, 2, 4, 7, 11 -> 4
                        3, 5, 6, 8, 9, 10, 12, 14, 15 -> 5
                        13 -> 6
                        else -> 3
                    }
                } else {
                    1
                }
            } else {
                1
            }
        } else {
            1
        }

        // Arguments after the event name alternate key then value.
        Analytics.logEvent(
            "splash_show",
            "network", NetworkTypeNames.nameOf(netType),
            "notification", if (NotificationManagerCompat.from(context).areNotificationsEnabled()) "on" else "off",
            "bg_restrict_state", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // A restricted app reports "off" and an unrestricted one "on"; below API 28, where
                // isBackgroundRestricted does not exist, the value is "unknown".
                if (activityManager.isBackgroundRestricted) "off" else "on"
            } else {
                "unknown"
            }
        )

        DebugLog.scope().launch { }
        // SplashEvent(1) marks the show here and SplashEvent(2) marks dismissal in dismissIfReady.
        EventBus.getDefault().post(SplashEvent(1))

        val readyHandler = ReadyHandler(this)

        // If no "gold" manager is registered, nothing loads, adLoaded stays false, and only a call
        // with ignoreAdCheck can dismiss.
        AdRegistry.getManager("gold")?.load(this.context, 1, CopperLoadListener(readyHandler))

        progressAnimator.start()

        // Fires 5000 ms after construction, which is 2 seconds after the animation is due to end.
        Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this, 3), 5000)
    }

    fun dismissIfReady(ignoreAdCheck: Boolean) {
        // The normal path needs both the ad callback and the animation end; ignoreAdCheck skips
        // both. Once dismissed (listener cleared on removal) later calls do nothing.
        if (splashFinishListener != null && (ignoreAdCheck || (adLoaded && animationFinished))) {
            splashFinishListener?.invoke()
            EventBus.getDefault().post(SplashEvent(2))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * Returns quietly when there is no root view or no view tagged "view_splash_tag"; clearing
         * the listener before removal turns any later dismissIfReady call into a no-op.
         */
        fun removeSplashView(context: Context) {
            val rootView = findRootView(context) ?: return
            val splashView = rootView.findViewWithTag<SplashView>("view_splash_tag") ?: return
            splashView.splashFinishListener = null
            rootView.removeView(splashView)
        }
    }
}
