/*
 * Builds one shared Retrofit instance on first use. It pairs Gson conversion with an OkHttp client
 * that logs every request and response in full.
 */
package app.adconfig

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.update.UtilityHelperApp
import java.util.concurrent.TimeUnit

internal object AdRetrofitHolder {
    val adRetrofit: Retrofit by lazy {
        val loggingInterceptor = HttpLoggingInterceptor(AdRetrofitLogger()).apply {
            // BODY level passes headers and full bodies to AdRetrofitLogger.
            level = HttpLoggingInterceptor.Level.BODY
        }
        // 60-second timeouts and the logging interceptor
        val client = OkHttpClient.Builder().apply {
            connectTimeout(60L, TimeUnit.SECONDS)
            readTimeout(60L, TimeUnit.SECONDS)
            writeTimeout(60L, TimeUnit.SECONDS)
            addInterceptor(loggingInterceptor)
        }.build()
        Retrofit.Builder().apply {
            addConverterFactory(GsonConverterFactory.create(Gson()))
            client(client)
            // Read only once, inside the lazy block, so a later change to pendingUrl does not
            // affect the instance already built.
            baseUrl(UtilityHelperApp.pendingUrl)
        }.build()
    }
}
