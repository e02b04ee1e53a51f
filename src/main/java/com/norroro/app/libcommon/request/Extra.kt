/*
 * Gson-mapped response metadata carrying the numeric "now" value.
 */
package com.norroro.app.libcommon.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Extra(@SerializedName("now") val now: Long)
