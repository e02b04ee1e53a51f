package coroutine

import androidx.appcompat.widget.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import zc.c_2

/**
 * Same two-step state machine, but it also carries a CoroutineContext for the block.
 */
class ContextSuspendRunner(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : c_2(completion, context) {
    var label = 0

    override fun j(result: Any?): Any? {
        return when (label) {
            // The first resume hands this runner to block, so a suspending block resumes here with
            // label 1.
            0 -> {
                label = 1
                k_2.x(result)
                block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                k_2.x(result)
                result
            }

            else -> error("This coroutine had already completed")
        }
    }
}
