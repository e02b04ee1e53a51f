/*
 * Singleton that forwards each ConfigApi call to a Retrofit proxy created on first access.
 */
package com.norroro.app.libcommon.request.service

import androidx.annotation.Keep
import app.http.ApiClient.api as retrofit

@Keep
object ConfigService :
    ConfigApi by retrofit.create(
        ConfigApi::class.java
    )
