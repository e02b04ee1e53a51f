/*
 * A two-step state machine resumes a receiver-taking suspend block under an explicit coroutine
 * context. The first resume runs the block with this object as its continuation. The second resume
 * returns the value it was resumed with.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ContextSuspendRunner(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : ContinuationImpl(completion, context) {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // label records progress: 0 before the block runs, 1 while waiting for its result, 2 once
        // done.
        return when (label) {
            0 -> {
                label = 1
                throwOnFailure(result)
                // The block's return value is passed straight back, whether it is a final value or
                // a suspension marker.
                block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                throwOnFailure(result)
                // Reached when the suspended block resumes this continuation with its value.
                result
            }

            else -> error("This coroutine had already completed")
        }
    }
}
