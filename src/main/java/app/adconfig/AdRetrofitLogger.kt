/*
 * Routes OkHttp logging output to DebugLog under the ad_retrofit tag.
 */
package app.adconfig

import app.debug.DebugLog
import okhttp3.logging.HttpLoggingInterceptor

internal class AdRetrofitLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        DebugLog.d("ad_retrofit", "  message = $message")
    }
}
