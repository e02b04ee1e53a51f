/*
 * Adds device, locale and client headers to every request sent through the client it is installed
 * on. The device id is sent as an MD5 hex digest, followed by any caller-supplied extra headers,
 * language, time zone, platform and uid. It also holds the base URL that ApiClient reads once when
 * it builds Retrofit.
 */
package app.http

import android.text.TextUtils
import app.deviceid.DeviceIdentifier
import app.locale.LocaleUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.security.MessageDigest
import java.util.TimeZone

object HeaderInterceptor : Interceptor {
    /**
     * Read on every request; its entries are appended with addHeader, so they add to, rather than
     * replace, existing headers of the same name.
     */
    var extraHeaders: (() -> Map<String, String>?)? = null
    /**
     * The API base URL. The system property "app.api.base_url", when set, overrides the value the
     * app sets, so runs outside the live service can point it at a local server.
     */
    var baseUrl = ""
        get() = System.getProperty("app.api.base_url") ?: field

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        var did = DeviceIdentifier.Holder.INSTANCE.deviceId
        if (did == null) {
            did = ""
        }
        // MD5 hex digest of the client id
        var didStr = ""
        // A null or empty device id, or any digest failure, which is swallowed, sends an empty did
        // header.
        if (!TextUtils.isEmpty(did)) {
            try {
                val md = MessageDigest.getInstance("MD5")
                val bytes = md.digest(did.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    // %02x renders each signed byte as two lowercase hex digits, so the 16-byte
                    // digest becomes 32 characters.
                    builder.append(String.format("%02x", b))
                }
                didStr = builder.toString()
            } catch (e: Exception) {
            }
        }
        requestBuilder.header("did", didStr)

        extraHeaders?.invoke()?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }
        val locale = LocaleUtils.currentLocale()
        // Gives, for example, en_US; a locale with no country gives en_.
        val language = locale.language +"_" + locale.country
        val timeZone = TimeZone.getDefault().id
        // header() replaces any value of that name, including one from extraHeaders, while the
        // addHeader calls below append alongside any same-named extra header.
        requestBuilder.header("language", language)
        requestBuilder.header("timezone", timeZone)
        requestBuilder.addHeader("platform", "0")
        requestBuilder.addHeader("uid", "900980")
        requestBuilder.method(originalRequest.method, originalRequest.body)
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
