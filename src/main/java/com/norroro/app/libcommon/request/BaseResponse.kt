/*
 * Generic wrapper pairing a success flag with a typed payload.
 */
package com.norroro.app.libcommon.request

import androidx.annotation.Keep

@Keep
class BaseResponse<T>(val success: Boolean, val data: T) {
    override fun toString(): String = "BaseResponse(success=$success, data=$data)"
}
