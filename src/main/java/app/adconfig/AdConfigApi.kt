/*
 * Retrofit interface for two GET calls that return raw response bodies; the second call fills the
 * {pkg} path segment from its argument.
 */
package app.adconfig

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface AdConfigApi {
    @GET("/config/strategy/ad_strategy_config")
    suspend fun fetchAdStrategyConfig(): ResponseBody
    @GET("/config/{pkg}/acb_ad_config")
    suspend fun fetchAcbAdConfig(@Path("pkg") pkg: String): ResponseBody
}
