/*
 * Singleton that writes one init line through its TagLogBuffer when the object is first accessed.
 */
package com.norroro.ads.mintegral

import androidx.annotation.Keep
import app.timesync.TagLogBuffer

@Keep
object MintegralAdapter {
    private val logger = TagLogBuffer("LiteAdsTAG").apply {

        addMessages("MintegralAdapter")
    }

    init {
        logger.log("init, MintegralAdapter")
    }
}
