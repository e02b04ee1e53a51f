package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import thread.context.UndispatchedCoroutine

/**
 * When this continuation is an UndispatchedCoroutine, it keeps the thread-context values to put
 * back when it completes, and is returned; otherwise null.
 */
fun Continuation<*>.updateUndispatchedCompletion(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    if (this !is UndispatchedCoroutine<*>) return null
    saveThreadContext(context, oldValue)
    return this
}
