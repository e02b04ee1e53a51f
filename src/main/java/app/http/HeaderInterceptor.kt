package app.http

import android.text.TextUtils
import app.device.DeviceInfo
import app.locale.LocaleUtils
import qd.b0_2
import qd.f0_2
import qd.w_2
import java.io.IOException
import java.security.MessageDigest
import java.util.TimeZone

/**
 * Adds a fixed set of headers to every request, after any caller-supplied extraHeaders.
 */
object HeaderInterceptor : w_2 {
    var extraHeaders: (() -> Map<String, String>?)? = null
    var deviceLabel = ""

    @Throws(IOException::class)
    override fun intercept(chain: w_2.a_2): f0_2 {
        val url = chain.request()
        val requestBuilder = b0_2.a_2(url)
        var did = DeviceInfo.Holder.INSTANCE.clientId
        if (did == null) {
            did = ""
        }
        // MD5 hex digest of the client id
        var didStr = ""
        // An empty client id leaves didStr empty, and so does a digest failure.
        if (!TextUtils.isEmpty(did)) {
            try {
                val md = MessageDigest.getInstance("MD5")
                // toByteArray() encodes as UTF-8; the 16-byte MD5 result becomes 32 lowercase hex
                // characters.
                val bytes = md.digest(did.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    // Java formats a Byte as unsigned, so byte -1 becomes "ff".
                    builder.append(String.format("%02x", b))
                }
                didStr = builder.toString()
            } catch (e: Exception) {
            }
        }
        requestBuilder.c("did", didStr)

        // Called once per request; a null provider or a null map adds nothing.
        extraHeaders?.invoke()?.forEach {
            requestBuilder.a(it.key, it.value)
        }
        val locale = LocaleUtils.currentLocale()
        // For example "en" and "US" give "en_US"; an empty country gives "en_".
        val language = locale.language +"_" + locale.country
        val timeZone = TimeZone.getDefault().id
        requestBuilder.c("language", language)
        requestBuilder.c("timezone", timeZone)
        requestBuilder.a("platform", "0")
        requestBuilder.a("uid", "900980")
        requestBuilder.e(url.c, url.e)
        val request = requestBuilder.b()
        return chain.a(request)
    }
}
