/*
 * Takes network time from the Date header of one request. It returns epoch milliseconds, or -1
 * when the URL is malformed, the connection fails or times out, or no usable date arrives.
 */
package app.timesync

import app.debug.DebugLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

class NetworkTimeTask(private val url: String) {

    fun fetch(): Long {
        var networkTime: Long = -1

        try {
            val connection = URL(url).openConnection()
            // Connect and read each wait at most 5 seconds; a timeout is an IOException and is
            // caught below.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()
            // URLConnection.date is 0 when the header is absent, and any non-positive value
            // becomes -1.
            networkTime = connection.date.takeIf { it > 0 } ?: -1
            (connection as? HttpURLConnection)?.disconnect()

            DebugLog.d("LinkMicNtpUtil", "getNetworkTime time = $networkTime, ")
        } catch (mue: MalformedURLException) {
            DebugLog.d("LinkMicNtpUtil", "getNetworkTime MalformedURLException = $mue  webUrl = $url")
            mue.printStackTrace()
        } catch (e: IOException) {
            DebugLog.d("LinkMicNtpUtil", "getNetworkTime IOException = $e")
            e.printStackTrace()
        }

        return networkTime
    }
}
