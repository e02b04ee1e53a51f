/*
 * A state machine like ContextSuspendRunner's, built on RestrictedContinuationImpl with no
 * explicit context. It runs a receiver-taking suspend block on the first resume and hands back the
 * resumed result on the second.
 */
package coroutine

import kotlin.coroutines.Continuation

class SuspendLambdaRunner(
    completion: Continuation<Any?>?,
    val block: (Any?, Continuation<Any?>) -> Any?,
    val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Label 0 runs the block, label 1 returns the resumed value, and any later resume throws.
        return when (label) {
            0 -> {
                label = 1
                throwOnFailure(result)
                // Passing this object as the continuation means the block's later resume comes
                // back here with label 1.
                block.invoke(receiver, this)
            }

            1 -> {
                label = 2
                throwOnFailure(result)
                result
            }

            else -> error("This coroutine had already completed".trimIndent())
        }
    }
}
