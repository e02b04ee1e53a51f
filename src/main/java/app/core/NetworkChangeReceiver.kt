/*
 * Tracks whether the device has a connected active network and posts a NetworkChangeEvent on the
 * default EventBus only when that state flips. The starting state is read at construction from
 * CoreApplication.context, so an instance must not be created before the application assigns it.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.text.TextUtils
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {

    var isConnected: Boolean

    init {
        val connectivityManager = CoreApplication.context.getSystemService("connectivity") as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo means no network, so the state starts as false.
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Broadcasts with other actions are ignored. The application context is queried instead of the
     * passed context, and repeated broadcasts with an unchanged state post nothing; e.g. two
     * broadcasts in a row that both report a connected network produce no event.
     */
    override fun onReceive(context: Context, intent: Intent) {
        if (TextUtils.equals(intent.action, "android.net.conn.CONNECTIVITY_CHANGE")) {
            val connectivityManager = CoreApplication.context.getSystemService("connectivity") as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            val newConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected
            if (isConnected != newConnected) {
                isConnected = newConnected
                EventBus.getDefault().post(NetworkChangeEvent(isConnected))
            }
        }
    }
}
