package handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Implements [MainCoroutineDispatcher] with support for immediate dispatching.
 */
class HandlerDispatcher(
    private val handler: Handler,
    private val name: String?,
    private val invokeImmediately: Boolean
) : HandlerDispatcherBase() {
    /**
     * Volatile, so the cached immediate instance written on one thread is seen by others.
     */
    @Volatile
    private var cachedImmediate: HandlerDispatcher? = if (invokeImmediately) this else null

    /**
     * An immediate dispatcher is its own immediate. Otherwise one immediate sibling is built on
     * the same handler and cached.
     */
    override val immediate: HandlerDispatcher =
        cachedImmediate ?: HandlerDispatcher(handler, name, true).also { cachedImmediate = it }

    /**
     * Dispatch can be skipped only in immediate mode and when already running on the handler's
     * looper.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean
        = !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    /**
     * Equality and hash use handler identity and the immediate mode, so switching between the
     * immediate and non-immediate dispatchers of one handler is a real switch.
     */
    override fun equals(other: Any?): Boolean =
        other is HandlerDispatcher && other.handler === handler && other.invokeImmediately == invokeImmediately

    override fun hashCode(): Int = System.identityHashCode(handler) xor if (invokeImmediately) 1231 else 1237

    /**
     * Without an internal name, this falls back to the given name or the handler, with
     * ".immediate" appended in immediate mode.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun toString(): String =
        toStringInternalImpl() ?: (name ?: handler.toString()) + if (invokeImmediately) ".immediate" else ""
}
