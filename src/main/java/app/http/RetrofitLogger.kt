package app.http

import app.debug.DebugLog

class RetrofitLogger : de.a_2.a_3 {
    /**
     * Every message goes to DebugLog under the tag "retrofit".
     */
    override fun a(message: String) {
        DebugLog.d("retrofit", "  message = $message")
    }
}
