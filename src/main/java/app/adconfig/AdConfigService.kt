/*
 * Singleton that forwards both config calls to a Retrofit proxy of AdConfigApi, so callers can use
 * this object directly instead of building the proxy themselves.
 */
package app.adconfig

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

object AdConfigService : AdConfigApi {
    /**
     * Created on first access to this object, which also forces the lazy Retrofit instance and
     * fixes its base URL.
     */
    val api: AdConfigApi =
        AdRetrofitHolder.adRetrofit.create(AdConfigApi::class.java)

    @GET("/config/strategy/ad_strategy_config")
    override suspend fun fetchAdStrategyConfig(): ResponseBody = api.fetchAdStrategyConfig()
    @GET("/config/{pkg}/acb_ad_config")
    override suspend fun fetchAcbAdConfig(@Path("pkg") pkg: String): ResponseBody = api.fetchAcbAdConfig(pkg)
}
