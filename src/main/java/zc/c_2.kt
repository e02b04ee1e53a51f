package zc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A [g_2] state machine that carries a coroutine context: the given one, else the completion's.
 */
abstract class c_2(
    completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?
) : g_2(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = ownContext ?: EmptyCoroutineContext
}
