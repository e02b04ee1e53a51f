package app.coroutine

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
    /**
     * Because the companion is the key, context[ContextElement] finds this element.
     */
    override val key: CoroutineContext.Key<*> get() = Key
    companion object Key : CoroutineContext.Key<ContextElement>
}
