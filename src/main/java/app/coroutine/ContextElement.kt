package app.coroutine

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine that runs inside an open transaction; its queries go to the transaction's
 * dispatcher, which holds the connection.
 */
class ContextElement(val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    /**
     * Because the companion is the key, context[ContextElement] finds this element.
     */
    override val key: CoroutineContext.Key<*> get() = Key
    companion object Key : CoroutineContext.Key<ContextElement>
}
