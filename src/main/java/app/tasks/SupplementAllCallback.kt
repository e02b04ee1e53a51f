/*
 * Called as a coroutine body, it calls preload on every loader in a list copied from the registry
 * and returns Unit without suspending.
 */
package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body SupplementTask launches: asks every registered loader to top up its pool.
 */
class SupplementAllCallback(completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        AdRegistry.managers().forEach { it.preload() }
        return Unit
    }
}
