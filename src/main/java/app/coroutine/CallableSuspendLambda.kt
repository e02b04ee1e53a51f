package app.coroutine

import java.util.concurrent.Callable
import md.w_2

class CallableSuspendLambda (
    val callable: Callable<Any>
) : suspend (w_2) -> Any? {
    /**
     * The scope is ignored, and the Callable runs blocking when invoked.
     */
    override suspend fun invoke(scope: w_2): Any? = callable.call()
}
