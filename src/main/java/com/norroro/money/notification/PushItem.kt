/*
 * Gson model for one push, where the JSON key push_id fills pushId.
 */
package com.norroro.money.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushItem(
    @SerializedName("push_id") var pushId: String, var title: String, var content: String, var time: Long,
    var ongoing: Boolean = false
)
