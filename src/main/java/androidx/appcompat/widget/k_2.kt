package androidx.appcompat.widget

import zc.ResumeFailure

/**
 * Small shared helpers the decompiled code calls under this name (not an AppCompat class).
 * x(result): throws the exception when a state machine was resumed with a failure.
 */
object k_2 {
    @JvmStatic
    fun x(result: Any?) {
        if (result is ResumeFailure) throw result.exception
    }
}
