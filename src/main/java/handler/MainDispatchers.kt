/*
 * Builds Handlers, asynchronous where the platform allows, and from one on the main looper the
 * main coroutine dispatcher.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * With async set, uses Handler.createAsync by reflection on API 28 and up. Older versions use the
 * hidden (Looper, Callback, Boolean) constructor with true. If that constructor is absent, it
 * falls back to a plain Handler.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.java
            )
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async constructor.
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

// Android main looper dispatcher
private val Main = runCatching<HandlerDispatcherBase> {
    // runCatching turns any failure here, such as a reflection error, into a null dispatcher
    // instead of an exception.
    HandlerDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null
