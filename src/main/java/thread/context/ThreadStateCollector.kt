package thread.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Collects thread context elements into [ThreadState], together with the value
 * each one replaced, and returns that [ThreadState].
 */
object ThreadStateCollector : (Any, CoroutineContext.Element) -> Any {
    override fun invoke(state: Any, element: CoroutineContext.Element): Any {
        // updateThreadContext seeds the fold with a ThreadState sized by ThreadStateCounter's
        // count, so every index fits.
        val stateTypeless = state as ThreadState
        // Update state
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val contextElement = element as ThreadContextElement<Any?>
            // The replaced value is stored at the same index as its element so restore can pair
            // them.
            val oldValue = contextElement.updateThreadContext(stateTypeless.context)
            val i = stateTypeless.count
            stateTypeless.values[i] = oldValue
            stateTypeless.count = i + 1
            stateTypeless.elements[i] = contextElement
        }
        return stateTypeless
    }
}
