package md

/**
 * A completion state that holds the exception [a] the coroutine failed with.
 */
open class p(@JvmField val a: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$a]"
}
