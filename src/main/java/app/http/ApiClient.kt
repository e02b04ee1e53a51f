/*
 * Builds one shared Retrofit instance lazily. It uses an OkHttp client with 60-second connect,
 * read and write timeouts, body-level logging and HeaderInterceptor, plus a Gson converter and the
 * base URL taken from HeaderInterceptor.
 */
package app.http

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {
    /**
     * Built on first access. baseUrl is read only at that point, so it must be set before api
     * is first used.
     */
    val api: Retrofit by lazy {
        val logging = HttpLoggingInterceptor(RetrofitLogger())
        logging.level = HttpLoggingInterceptor.Level.BODY
        val okBuilder = OkHttpClient.Builder()
        okBuilder.connectTimeout( 60, TimeUnit.SECONDS)
        okBuilder.readTimeout( 60, TimeUnit.SECONDS)
        okBuilder.writeTimeout(60.toLong(), TimeUnit.SECONDS)
        // OkHttp runs interceptors in the order they are added, so the logger sees each request
        // before HeaderInterceptor adds its headers.
        okBuilder.addInterceptor(logging)
        okBuilder.addInterceptor(HeaderInterceptor)
        val okHttpClient = (
            okBuilder
        ).build()
        val builder = Retrofit.Builder()
        val gson = Gson()

        builder.addConverterFactory(GsonConverterFactory.create(gson))
        builder.client(okHttpClient)
        builder.baseUrl(HeaderInterceptor.baseUrl)
        val retrofit = builder.build()
        retrofit
    }
}
