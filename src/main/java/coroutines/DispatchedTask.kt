package coroutines

/**
 * A task that resumes a continuation with a state taken once: takeState() gives it; a failed
 * state (CompletedExceptionally) holds the exception, any other state is the value itself.
 */
abstract class DispatchedTask<T> {
    abstract fun takeState(): Any?

    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    open fun getSuccessfulResult(state: Any?): T = state as T
}
