/*
 * Gson-mapped response envelope: status code, typed data, a nullable error and extra metadata.
 */
package com.norroro.app.libcommon.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Response<T>(
    @SerializedName("status_code")
    val statusCode: Int,
    @SerializedName("data")
    val data: T,
    @SerializedName("error")
    val error: Error?,
    @SerializedName("extra")
    val extra: Extra
)
