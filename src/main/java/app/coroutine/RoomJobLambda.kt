package app.coroutine

import java.util.concurrent.Callable
import md.e_2
import md.w_2

class RoomJobLambda(
    val callable: Callable<Any>,
    val deferred: e_2<Any?>,
) : suspend (w_2) -> Unit {
    /**
     * Any Throwable from the callable reaches deferred as Result.failure and never propagates.
     */
    override suspend fun invoke(scope: w_2) {
        try {
            val result = callable.call()
            deferred.a(Result.success(result))
        } catch (e: Throwable) {
            deferred.a(Result.failure(e))
        }
    }
}
