/*
 * Bundles a callback with the two arguments it is later run with.
 */
package app.coroutine

/**
 * Payload of a CacheTask of type 0: a target run with a value and an extra.
 */
class CacheTaskArgs(val target: Target, val value: Any?, val extra: Any?) {
    fun interface Target {
        fun run(value: Any?, extra: Any?)
    }
}
