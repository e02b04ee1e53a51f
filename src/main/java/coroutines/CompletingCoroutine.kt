package coroutines

/**
 * A coroutine that can be completed with a result: makeCompletingOnce(result) moves it to its
 * final state and returns that state, or JobSupport.COMPLETING_WAITING_CHILDREN while it still
 * waits for its children.
 */
interface CompletingCoroutine {
    fun makeCompletingOnce(proposedUpdate: Any?): Any?
}
