package thread.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation resumed on the current thread, whose thread-context elements ([countOrElement])
 * were installed by the resumer. saveThreadContext keeps the values to put back later;
 * clearThreadContext drops them and tells whether there were any.
 */
class UndispatchedCoroutine<T>(
    val continuation: Continuation<T>,
    val countOrElement: Any?
) : Continuation<T> {
    private var savedContext: CoroutineContext? = null
    private var savedOldValue: Any? = null

    override val context: CoroutineContext
        get() = continuation.context

    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        savedContext = context
        savedOldValue = oldValue
    }

    fun clearThreadContext(): Boolean {
        if (savedContext == null) return false
        savedContext = null
        savedOldValue = null
        return true
    }

    override fun resumeWith(result: Result<T>) {
        val context = savedContext
        if (context != null) {
            restoreThreadContext(context, savedOldValue)
            clearThreadContext()
        }
        continuation.resumeWith(result)
    }
}
