/*
 * Forwards to kotlinx withContext so Java code can call it with an explicit continuation. The
 * result is either the block's value or the suspended marker, which the Java caller has to return
 * unchanged.
 */
package app.update;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Runs a suspend block (a two-argument function of scope and continuation) in another coroutine
 * context (kotlinx withContext), from Java.
 */
public final class CoroutineRunner {
    private CoroutineRunner() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
