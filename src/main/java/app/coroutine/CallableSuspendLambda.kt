/*
 * Adapts a Callable into a suspend function taking a CoroutineScope, ignoring the scope and
 * returning the call's result.
 */
package app.coroutine

import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

class CallableSuspendLambda (
    val callable: Callable<Any>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = callable.call()
}
