/*
 * Maps package names to ad strategies and keeps a fallback strategy for apps with no entry.
 */
package com.norroro.ads.sdk.config

import androidx.annotation.Keep
import app.core.CoreApplication

@Keep
data class AcbAdStrategyConfig(
    val apps: Map<String, AcbAdStrategy> = HashMap(),
    val default: AcbAdStrategy
) {

    /**
     * Looks up the running app's package on every read and returns default when that package has
     * no entry.
     */
    val currentAppStrategy: AcbAdStrategy get() = apps[CoreApplication.getAppContext().packageName] ?: default

    companion object {
        @JvmField
        val defaultStrategyConfig = AcbAdStrategyConfig(
            default = AcbAdStrategy.defaultStrategy
        )
    }
}
