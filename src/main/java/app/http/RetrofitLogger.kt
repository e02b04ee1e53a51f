/*
 * Sends each OkHttp logging line to the debug log under the tag retrofit.
 */
package app.http

import app.debug.DebugLog
import okhttp3.logging.HttpLoggingInterceptor

class RetrofitLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        DebugLog.d("retrofit", "  message = $message")
    }
}
