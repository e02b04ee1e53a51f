/*
 * Reads and writes one typed SharedPreferences entry. In the key-and-default form, the runtime
 * type of the default picks the getter and the value's type picks the putter. In the class form,
 * values are always stored as JSON through one shared Gson. preferences is fetched from the
 * application context on every access, so no SharedPreferences instance is held here.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.CoreApplication
import com.google.gson.Gson

/**
 * One value kept in SharedPreferences under key. The (key, default) form stores Int, Long,
 * Float, Boolean and String values in the file "default"; the (file, key, Class, default) form
 * stores an object of that class as Gson JSON in the named file. Reading a key never written
 * gives the default; setting null removes the key.
 */
class Preference<T> private constructor(
    private val key: String,
    private val default: T,
    private val file: String,
    private val clazz: Class<*>?
) {

    constructor(key: String, default: T) : this(key, default, DEFAULT_FILE, null)

    /**
     * The class must be T's class, because Gson decodes the stored JSON into it.
     */
    constructor(file: String, key: String, clazz: Class<T & Any>, default: T) : this(key, default, file, clazz)

    companion object {
        const val DEFAULT_FILE = "default"

        private val gson = Gson()
    }

    private val preferences: SharedPreferences
        get() = CoreApplication.context.getSharedPreferences(file, Context.MODE_PRIVATE)

    var value: T
        get() = get()
        set(value) = set(value)

    @Suppress("UNCHECKED_CAST")
    fun get(): T {
        val prefs = preferences
        // Checking contains first means an absent key gives the default as is, even in the JSON
        // form.
        if (!prefs.contains(key)) {
            return default
        }
        if (clazz != null) {
            // A stored null string also falls back to the default.
            val json = prefs.getString(key, null) ?: return default
            return gson.fromJson(json, clazz) as T
        }
        // The default's runtime type picks the getter, so a null default, or one outside these
        // five types, throws IllegalArgumentException.
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is String -> prefs.getString(key, default)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        } as T
    }

    fun set(value: T) {
        val editor = preferences.edit()
        when {
            // Removing the key makes the next get return the default.
            value == null -> editor.remove(key)
            // With a class set, even an Int or a String is stored as JSON.
            clazz != null -> editor.putString(key, gson.toJson(value))
            value is Int -> editor.putInt(key, value)
            value is Long -> editor.putLong(key, value)
            value is Float -> editor.putFloat(key, value)
            value is Boolean -> editor.putBoolean(key, value)
            value is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        }
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        editor.apply()
    }

    /**
     * Another name for set.
     */
    fun put(value: T) {
        set(value)
    }
}
