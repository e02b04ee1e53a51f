/*
 * Runs a Callable inside a coroutine and resumes the given continuation with its result, or with
 * the exception it throws.
 */
package app.coroutine

import java.util.concurrent.Callable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

class RoomJobLambda(
    val callable: Callable<Any>,
    val deferred: CancellableContinuation<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = callable.call()
            deferred.resumeWith(Result.success(result))
        } catch (e: Throwable) {
            deferred.resumeWith(Result.failure(e))
        }
    }
}
