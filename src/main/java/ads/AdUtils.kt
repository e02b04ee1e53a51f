/*
 * Top-level helpers with no shared state apart from the global tracker field. They cover EventBus
 * registration that swallows failures, permission and view lookups that climb from a Context to
 * its Activity, and duration formatting. Others sniff an okio Buffer for UTF-8 text, check
 * AdSession state, guard against null or empty input, build small lists and resume a dispatched
 * coroutine task. The receiver-style wrappers at the end only delegate to the plain functions of
 * the same names.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.core.CoreApplication
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.AcbAdPlacementId
import coroutines.DispatchedTask
import coroutines.updateUndispatchedCompletion
import org.greenrobot.eventbus.EventBus
import java.io.Closeable
import java.io.EOFException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import kotlin.coroutines.Continuation
import okio.Buffer
import omsdk.AdSession
import omsdk.Owner
import tasks.Task
import tasks.TaskQueue
import tasks.TaskRunner
import thread.context.NO_THREAD_ELEMENTS
import thread.context.UndispatchedCoroutine
import thread.context.restoreThreadContext
import thread.context.updateThreadContext
import app.analytics.Analytics

/**
 * Exceptions from unregister are printed and swallowed, never rethrown to the caller.
 */
fun EventBus.unregisterSafely(msg: Any?) {
    try {
        unregister(msg)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Like unregisterSafely but calls register; failures are printed, not rethrown.
 */
fun EventBus.registerSafely(msg: Any?) {
    try {
        register(msg)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun hasPermission(permissionName: String): Boolean {
    // With no application context the answer is false; the check passes if either the calling
    // process or this app holds the permission.
    val application = CoreApplication.context ?: return false
    return application.checkCallingOrSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED
}

fun findRootView(context: Context): ViewGroup? {
    val activity = findActivity(context)
    // Null when no Activity is found or the content view is not a ViewGroup.
    return activity?.findViewById<View>(android.R.id.content) as? ViewGroup
}

fun findActivity(context: Context?): Activity? {
    if (context == null) {
        return null
    }
    if (context is Activity) {
        return context
    }
    // Unwraps the wrapper chain recursively, so a theme wrapper around an Activity still yields
    // that Activity; a chain ending in a non-Activity base gives null.
    if (context is ContextWrapper) {
        return findActivity(context.baseContext)
    }
    return null
}

fun View?.makeChildrenVisible() {
    // Only direct children are made visible, not their descendants; a null receiver or plain View
    // is a no-op.
    if (this is ViewGroup) {
        var index = 0
        while (index < childCount) {
            val child = getChildAt(index++) ?: throw IndexOutOfBoundsException()
            child.visibility = View.VISIBLE
        }
    }
}

/**
 * Takes nanoseconds, rounds to the nearest µs, ms or s and right-pads to width 6; for example
 * 1,500,000 becomes (1,500,000 + 500,000) / 1,000,000 = 2, giving "  2 ms".
 */
fun formatDuration(duration: Long): String {
    return "%6s".format(when {
        // Negative values subtract the half unit because integer division truncates toward zero,
        // so -1500 gives (-2000) / 1000 = -2 µs.
        duration <= -999500000 -> "${(duration - 500000000) / 1000000000} s "
        duration <= -999500 -> "${(duration - 500000) / 1000000} ms"
        duration <= 0 -> "${(duration - 500) / 1000} µs"
        // The cutoff is 999,500 rather than 1,000,000 because anything from there on would round
        // to 1000 µs, so it is shown in ms instead.
        duration < 999500 -> "${(duration + 500) / 1000} µs"
        duration < 999500000 -> "${(duration + 500000) / 1000000} ms"
        else -> "${(duration + 500000000) / 1000000000} s "
    })
}

fun isSupportedType(adType: Int): Boolean {
    return adType == 1 || adType == 2
}

/**
 * Global and null until some caller assigns it.
 */
@JvmField
var tracker: Analytics? = null

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // At most 16 code points of at most 4 bytes each fit in 64 bytes, so the EOF case only
        // arises when the whole buffer ends mid-sequence. copyTo leaves the receiver's bytes
        // unread.
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters other than whitespace, such as NUL, mark the data as binary.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}

fun log(task: Task, origin: TaskQueue, requestId: String) {
    // Request ids are left-aligned in a 22-column field so task names line up.
    TaskRunner.logger.fine("${origin.name} ${"%-22s".format(requestId)}: ${task.name}")
}

fun AdSession.checkNotFinished() {
    // check throws IllegalStateException with the given message.
    check(!isFinished) { "AdSession is finished" }
}

fun AdSession.checkStarted() {
    check(isStarted) { "AdSession is not started" }
    check(!isFinished) { "AdSession is finished" }
}

fun AdSession.verifyImpressionOwner() {
    check(Owner.NATIVE == configuration.impressionOwner) { "Impression event is not expected from the Native AdSession" }
}

/**
 * Without a pending exception a close failure propagates; with one, it is attached as suppressed
 * so the original stays primary.
 */
fun Closeable?.closeSafely(exception: Throwable?) {
    if (this == null) return
    if (exception == null) {
        close()
    } else {
        try {
            close()
        } catch (closeException: Throwable) {
            exception.addSuppressed(closeException)
        }
    }
}

/**
 * Returns true when the Android main looper can be obtained through reflection.
 */
fun isAndroidRuntime(): Boolean {
    try {
        val looperClass = Class.forName("android.os.Looper")
        val getMainLooper = looperClass.getDeclaredMethod("getMainLooper")
        return getMainLooper.invoke(null) != null
    } catch (ignored: ClassNotFoundException) {
    } catch (ignored: NoSuchMethodException) {
    } catch (ignored: IllegalAccessException) {
    } catch (ignored: InvocationTargetException) {
    }
    // Other exceptions, such as a SecurityException, are not caught and propagate.
    return false
}

/**
 * Returning Nothing lets callers use it in expression position.
 */
fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

fun requireNonNull(obj: Any?, message: String) {
    if (obj == null) {
        throw IllegalArgumentException(message)
    }
}

fun requireNotEmpty(text: String?, message: String) {
    // isEmpty is true for both null and zero length.
    if (TextUtils.isEmpty(text)) {
        throw IllegalArgumentException(message)
    }
}

/**
 * The ArrayList copies the vararg elements, so the result is independently mutable.
 */
fun <T> arrayListOfElements(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(elements.asList())

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * For example (a, null, b) gives [a, b].
 */
fun <T : Any> listOfNotNull(vararg elements: T?): List<T> =
    elements.filterNotNullTo(ArrayList<T>())

fun <T> listOfElements(vararg elements: T): List<T> =
    if (elements.size > 0) elements.asList() else emptyList()

fun createCustomPlacementId(placementId: AcbAdPlacement): AcbAdPlacementId {
    // A placement named X yields name X_custom, X itself and id X_custom_id, keeping its type.
    return AcbAdPlacementId("${placementId.name}_custom",
            placementId.name, "${placementId.name}_custom_id", placementId.type, 1, 0.0)
}

fun <T> List<T>.lastIndex(): Int {
    // Gives -1 for an empty list.
    return size - 1
}

fun buildConsoleUrl(projectId: String, appId: String): String =
    String.format("%s/project/%s/performance/app/android:%s", "https://console.firebase.google.com", projectId, appId)

/**
 * Lists of two or more elements are returned as the same instance.
 */
fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
    0 -> emptyList()
    1 -> singletonListOf(this[0])
    else -> this
}

fun <T> DispatchedTask<T>.resumeWithResult(cont: Continuation<T>, useResult: Boolean) {
    // The state is taken once; an exceptional state becomes a failure Result, and anything else a
    // success.
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure<T>(exception) else Result.success<T>(getSuccessfulResult(state))
    if (useResult) {
        @Suppress("UNCHECKED_CAST")
        val uCont = cont as UndispatchedCoroutine<T>
        val continuation = uCont.continuation
        val countOrElement = uCont.countOrElement
        val context = continuation.context
        val oldValue = updateThreadContext(context, countOrElement)
        // NO_THREAD_ELEMENTS means nothing was installed, so no completion record is made.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            uCont.continuation.resumeWith(result)
        } finally {
            // The old thread context is restored after resuming unless an undispatched completion
            // exists and declines to clear it.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        cont.resumeWith(result)
    }
}

// Receiver-style forms of the helpers above, as some callers write them.
@JvmName("findRootViewOf")
fun Context.findRootView(): ViewGroup? = findRootView(this)

/**
 * JvmName gives each receiver form its own JVM name; otherwise it would compile to the same static
 * signature as the function it delegates to.
 */
@JvmName("findActivityOf")
fun Context?.findActivity(): Activity? = findActivity(this)

@JvmName("singletonListOfReceiver")
fun <T> T.singletonListOf(): List<T> = singletonListOf(this)

@JvmName("createCustomPlacementIdOf")
fun AcbAdPlacement.createCustomPlacementId(): AcbAdPlacementId = createCustomPlacementId(this)
