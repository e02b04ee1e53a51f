package cache

import android.content.SharedPreferences

/**
 * Payload of a CacheTask of type 1: values saved joined under key.
 */
class PreferenceSaver(
    val preferences: SharedPreferences,
    val key: String,
    val values: List<Any?>,
    val separator: String
)
