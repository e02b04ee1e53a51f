/*
 * Retrofit endpoints for configuration: one streams a raw body from an absolute URL passed per
 * call, the other queries update info by bundle id and version name.
 */
package com.norroro.app.libcommon.request.service

import androidx.annotation.Keep
import com.norroro.app.libcommon.model.ConfigUpdateInfo
import com.norroro.app.libcommon.request.BaseResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

@Keep
interface ConfigApi {
    @GET
    @Streaming
    fun fetchConfig(@Url url: String): Call<ResponseBody>

    @GET("/api/config")
    fun fetchConfigUpdate(
        @Query("appBundleId") appBundleId: String,
        @Query("appVersionName") appVersionName: String
    ): Call<BaseResponse<ConfigUpdateInfo>>
}
