package coroutine

/**
 * What [RestrictedContinuationImpl.invokeSuspend] receives when the continuation is resumed with
 * an exception.
 */
class ResumeFailure(@JvmField val exception: Throwable)

/**
 * Throws the exception when a state machine was resumed with a failure.
 */
fun throwOnFailure(result: Any?) {
    if (result is ResumeFailure) throw result.exception
}
