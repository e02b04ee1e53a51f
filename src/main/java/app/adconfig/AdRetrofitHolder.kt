package app.adconfig

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.internal.checkDuration
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.update2.UtilityHelper
import java.util.concurrent.TimeUnit

internal object AdRetrofitHolder {
    /**
     * Built once on first use, so the base URL is read only then.
     */
    val adRetrofit: Retrofit by lazy {
        val loggingInterceptor = HttpLoggingInterceptor(AdRetrofitLogger()).apply {
            // BODY level logs full request and response bodies, not just headers.
            level = HttpLoggingInterceptor.Level.BODY
        }
        // 60-second timeouts and the logging interceptor
        val client = OkHttpClient(OkHttpClient.Builder().apply {
            b(60L, TimeUnit.SECONDS)
            c(60L, TimeUnit.SECONDS)
            A = checkDuration("timeout", 60L, TimeUnit.SECONDS)
            c.add(loggingInterceptor)
        })
        Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(Gson()))
            client(client)
            // Retrofit rejects a base URL whose path does not end in '/'. Endpoint paths start
            // with '/', so only this URL's scheme and host are used.
            baseUrl(UtilityHelper.pendingUrl)
        }.build()
    }
}
