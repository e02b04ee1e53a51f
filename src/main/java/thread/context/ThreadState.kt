package thread.context

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

// Holding class for the state of thread-local variables to restore
class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    /**
     * Slots filled so far; values[i] is what elements[i] replaced.
     */
    @JvmField
    var count = 0

    @JvmField
    val values = arrayOfNulls<Any>(size)

    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)
}
