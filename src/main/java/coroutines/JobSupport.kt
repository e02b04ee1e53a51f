package coroutines

/**
 * Completion-state helpers of the coroutine copy in util.AsciiEncoder: [COMPLETING_WAITING_CHILDREN]
 * is the state returned while the coroutine still waits for its children; unboxState(state) gives
 * the state's value.
 */
object JobSupport {
    @JvmField
    val COMPLETING_WAITING_CHILDREN: Any = Symbol("COMPLETING_WAITING_CHILDREN", 1)

    /** No state is kept boxed here, so a state is its own value. */
    @JvmStatic
    fun unboxState(state: Any?): Any? = state
}
