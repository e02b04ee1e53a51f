package coroutines

/**
 * A completion state that holds the exception [cause] the coroutine failed with.
 */
open class CompletedExceptionally(@JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}
