package thread.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Returns 0 when the context has no thread context elements, the element itself when it has one,
 * or the number of such elements otherwise.
 */
object ThreadStateCounter : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when (element) {
        is ThreadContextElement<*> -> {
            // Found another stateful element
            val count = countOrElement as? Int ?: 1
            // A count of 0 means this is the first element, so the element itself is returned; a
            // second one turns that into 2.
            if (count == 0) element else count + 1
        }
        else -> countOrElement // nothing interesting here
    }
}
