package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [RestrictedContinuationImpl] state machine that carries a coroutine context: the given one,
 * else the completion's.
 */
abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?
) : RestrictedContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = ownContext ?: EmptyCoroutineContext
}
