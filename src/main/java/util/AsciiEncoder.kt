/*
 * encode produces one step of an ASCII-mode codeword stream. Each call reads msg and pos from the
 * shared EncoderContext and appends to its codewords. It then either advances pos or sets
 * newEncoding when a look-ahead picks another mode. Runs of two digits are packed into one
 * codeword, other characters are written as their value plus one, and values above 127 get a shift
 * codeword first. The companion object holds unrelated static helpers: reflective system-property
 * reads and ROM checks built on them, an activity liveness test, an HTTP method check,
 * debug-string builders and an undispatched coroutine start.
 */
package util

import android.app.Activity
import android.text.TextUtils
import app.update.UtilityHelper
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

open class AsciiEncoder() : Encoder {

    constructor(ignored: Int) : this()

    /**
     * Emits one codeword or latch per call, advancing context.pos only past the characters it
     * consumed.
     */
    override fun encode(context: EncoderContext) {
        val s = context.msg
        var pos = context.pos
        val len = s.length
        // n ends as the length of the digit run starting at context.pos; for "12a" it is 2, for
        // "a12" it is 0.
        var n = 0
        // Count the digits ahead without moving the context position
        if (pos < len) {
            var c = s[pos]
            // At the end of the message c is not re-read, so the last digit is tested again and
            // the loop stops on the pos < len bound.
            while (UtilityHelper.isDigit(c) && pos < len) {
                n++
                pos++
                if (pos < len) {
                    c = s[pos]
                }
            }
        }
        // Only two digits are consumed even in a longer run: for "123" this call packs "12" and
        // leaves "3" for the next call.
        if (n >= 2) {
            var code1 = context.msg[context.pos].code
            var code2 = context.msg[context.pos + 1].code
            if (!UtilityHelper.isDigit(code1.toChar()) || !UtilityHelper.isDigit(code2.toChar())) {
                throw IllegalArgumentException("not digits: " + code1.toChar() + code2.toChar())
            }
            // Subtracting 48 turns a digit's char code into its value. For '4' (52) and '7' (55)
            // this gives 4 and 7, so the codeword is 4*10+7+130 = 177.
            code1 -= 48
            code2 -= 48
            // Two digits are packed into a single codeword
            context.codewords.append((code1 * 10 + code2 + 130).toChar())
            context.pos += 2
        } else {
            var c = context.currentChar()
            // The look-ahead gets the message, the current position and 0. A result of 0 keeps
            // this mode, and any other value latches.
            val newMode = UtilityHelper.findBestEncoding(context.msg,context.pos,0)

            if (newMode == 0) {
                if (UtilityHelper.isHighLatin1(c.toChar())) {
                    // Characters above 127 are written as a shift followed by the value minus 128
                    context.codewords.append('ë'.code.toChar())

                    // For c = 233 this writes the shift codeword, then 233-128+1 = 106.
                    c -= 128
                    context.codewords.append((c + 1).toChar())
                    context.pos++
                } else {
                    // 'A' (65) is written as 66.
                    context.codewords.append((c + 1).toChar())
                    context.pos++
                }
            } else {
                // Latch to the mode chosen by the look-ahead
                when (newMode) {
                    1 -> {
                        context.codewords.append('æ'.code.toChar())
                        context.newEncoding = 1
                    }

                    2 -> {
                        context.codewords.append('ï'.code.toChar())
                        context.newEncoding = 2
                    }

                    3 -> {
                        context.codewords.append('î'.code.toChar())
                        context.newEncoding = 3
                    }

                    4 -> {
                        context.codewords.append('ð'.code.toChar())
                        context.newEncoding = 4
                    }

                    5 -> {
                        context.codewords.append('ç'.code.toChar())
                        context.newEncoding = 5
                    }

                    else -> {
                        throw IllegalStateException("Illegal mode: $newMode")
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        var enabled = false

        @JvmField
        var initialized = false

        @JvmStatic
        fun addSuppressedIfDifferent(e: Throwable, exception: Throwable) {
            // Throwable.addSuppressed throws IllegalArgumentException when given the same
            // instance, so self-suppression is skipped.
            if (e !== exception) {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun getClassSimpleName(o: Any): String {
            return o.javaClass.simpleName
        }

        @JvmStatic
        fun getHexAddress(o: Any): String {
            // Uses the identity hash, so an overridden hashCode does not change the printed value.
            return Integer.toHexString(System.identityHashCode(o))
        }

        @JvmStatic
        fun getSystemProperty(key: String, defaultValue: String): String {
            // Calls the static SystemProperties.get(key, default) through reflection. Any failure,
            // including a missing class or method, logs the exception and returns defaultValue.
            return try {
                val clazz = Class.forName("android.os.SystemProperties")
                clazz.getMethod("get", String::class.java, String::class.java)
                    .invoke(clazz, key, defaultValue) as String
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }

        @JvmStatic
        fun isActivityAlive(activity: Activity): Boolean {
            // An activity counts as alive only while it is neither destroyed nor finishing.
            return !activity.isDestroyed && !activity.isFinishing
        }

        @JvmStatic
        fun isEmui(): Boolean {
            // True whenever the EMUI version property is non-empty.
            return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""))
        }

        @JvmStatic
        fun isEmui3(): Boolean {
            val emui = isEmui()
            var version = ""
            // True if the property contains "EmotionUI_3.0" or "EmotionUI_3.1", or equals
            // "EmotionUI 3".
            val contains = (if (emui) getSystemProperty("ro.build.version.emui", "") else "").contains("EmotionUI_3.0")
            if (!contains) {
                if (isEmui()) {
                    version = getSystemProperty("ro.build.version.emui", "")
                }
                if (!("EmotionUI 3" == version || version.contains("EmotionUI_3.1"))) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun isFlymeOs4OrLater(): Boolean {
            var displayId = ""
            // The display id is used only when it contains "flyme" in any case; otherwise the
            // result stays false.
            if (getSystemProperty("ro.build.display.id", "").lowercase(Locale.getDefault()).contains("flyme")) {
                displayId = getSystemProperty("ro.build.display.id", "")
            }
            var result = false
            if (displayId.isNotEmpty()) {
                try {
                    val version = if (displayId.lowercase(Locale.getDefault()).contains("os")) {
                        // The version digit is taken at a fixed index. For "Flyme OS 5.1" index 9
                        // gives 5, and for "Flyme 4.0" index 6 gives 4, so both count as 4 or
                        // later.
                        displayId.substring(9, 10).toInt()
                    } else {
                        displayId.substring(6, 7).toInt()
                    }
                    if (version >= 4) {
                        result = true
                    }
                } catch (e: NumberFormatException) {
                    // not a numeric version, treated as older
                }
            }
            return result
        }

        @JvmStatic
        fun isMiui(): Boolean {
            return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""))
        }

        @JvmStatic
        fun isMiuiV6OrLater(): Boolean {
            val miui = isMiui()
            var versionName = ""
            if (miui) {
                versionName = getSystemProperty("ro.miui.ui.version.name", "")
            }
            var result = false
            if (versionName.isNotEmpty()) {
                try {
                    // The leading character is dropped: "V6" gives 6 and "V10" gives 10, both
                    // true, while "V5" is false.
                    if (versionName.substring(1).toInt() >= 6) {
                        result = true
                    }
                } catch (e: NumberFormatException) {
                    // not a numeric version, treated as older
                }
            }
            return result
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive, so only the exact strings "GET" and "HEAD" return
            // false.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun startUndispatchedOrReturn(coroutine: coroutines.CompletingCoroutine, receiver: Any?, block: (Any?, Any?) -> Any?): Any? {
            // Runs the block on the current thread; a throw is wrapped with CompletedExceptionally and passed
            // through makeCompletingOnce like any other result.
            val result: Any? = try {
                block(receiver, coroutine)
            } catch (e: Throwable) {
                coroutines.CompletedExceptionally(e)
            }
            // If the block suspended, the marker is returned and the coroutine is left uncompleted
            // here.
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.makeCompletingOnce(result)
            // When completion must wait for child jobs, the caller is told the call suspended.
            if (state === coroutines.JobSupport.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            // A CompletedExceptionally state is unwrapped and its exception rethrown to the caller.
            if (state is coroutines.CompletedExceptionally) {
                throw state.cause
            }
            // Any other state is unboxed and returned as the block's plain result.
            return coroutines.JobSupport.unboxState(state)
        }

        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String {
            // Continuations that describe themselves keep their own toString.
            if (continuation is coroutines.SelfDescribingContinuation) {
                return continuation.toString()
            }
            // Builds "toString@hexIdentity". If toString throws, the class name is used in its
            // place.
            return runCatching { "$continuation@${getHexAddress(continuation)}" }
                .getOrElse { continuation.javaClass.name + "@" + getHexAddress(continuation) }
        }
    }
}
