package app.timesync

import app.debug.DebugLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection

class NetworkTimeTask(private val url: String) {

    fun fetch(): Long {
        // -1 stays the result on a malformed URL or any I/O failure, and callers treat it as no
        // time.
        var networkTime: Long = -1

        try {
            val urlC = URL(url).openConnection()
            urlC.connectTimeout = 5000
            urlC.readTimeout = 5000
            urlC.connect()
            // URLConnection.date is the response Date header in milliseconds, or 0 when the header
            // is absent.
            networkTime = urlC.date.takeIf { it > 0 } ?: -1
            (urlC as? HttpURLConnection)?.disconnect()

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
