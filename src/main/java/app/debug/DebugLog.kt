/*
 * Writes debug and error messages to Logcat and hands out two scopes that live as long as the
 * process.
 */
package app.debug

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's debug log and its two app-wide coroutine scopes: scope() runs on the main thread,
 * appScope() on a background pool.
 */
object DebugLog {

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched in the same
     * scope.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Dispatchers.IO suits blocking work such as disk or network calls.
     */
    private val backgroundScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        // Another name for d.
        d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun scope(): CoroutineScope = mainScope

    @JvmStatic
    fun appScope(): CoroutineScope = backgroundScope
}
