package zc

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * What [g_2.j] receives when the continuation is resumed with an exception.
 */
class ResumeFailure(@JvmField val exception: Throwable)

/**
 * A hand-written suspend state machine: each resume runs [j] with the resumed value (or a
 * [ResumeFailure]); unless [j] suspends, its result or exception goes on to [completion].
 * Restricted: it runs with no coroutine context.
 */
abstract class g_2(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun j(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = j(result.fold({ it }, { ResumeFailure(it) }))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
