/*
 * Installs and undoes a coroutine context's ThreadContextElement values on the current thread.
 * updateThreadContext returns a saved state that must later be passed, with the same context, to
 * restoreThreadContext.
 */
package thread.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = coroutines.Symbol("NO_THREAD_ELEMENTS", 1)

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    // Restore thread context values
    if (oldState is ThreadState) {
        // Restores in reverse of the order the collector updated them, so the first-installed
        // value is undone last.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, ThreadElementFinder) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Update thread context elements
    val count = oldState ?: context.fold(0, ThreadStateCounter)
    return when {
        count === 0 -> NO_THREAD_ELEMENTS // very fast-path when thread context does not have stateful elements
        count is Int -> {
            val state = ThreadState(context, count)
            context.fold(state, ThreadStateCollector) // slow-path -- need to collect
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val c = (count as ThreadContextElement<Any?>).updateThreadContext(context)
            return c
        }
    }
}
