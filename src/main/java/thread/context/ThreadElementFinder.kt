/*
 * restoreThreadContext folds the context from null with this to recover the single stateful
 * element; once found, that element is carried unchanged through the rest of the fold.
 */
package thread.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Finds the first thread context element of the context. */
object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(foundElement: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? {
        if (foundElement != null) return foundElement
        return element as? ThreadContextElement<*>
    }
}
