package m3

/**
 * Completion-state helpers of the coroutine copy in util.AsciiEncoder: [f] is the state
 * returned while the coroutine still waits for its children; j(state) gives the state's value.
 */
object e_2 {
    @JvmField
    val f: Any = v5.l_2("COMPLETING_WAITING_CHILDREN", 1)

    /** No state is kept boxed here, so a state is its own value. */
    @JvmStatic
    fun j(state: Any?): Any? = state
}
