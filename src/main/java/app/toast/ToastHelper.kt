/*
 * Posts toasts to the main looper so they can be requested from any thread. Each call shows its
 * string resource using the application context.
 */
package app.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.core.CoreApplication

object ToastHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows a short toast with the given text; callers may be on any thread.
     */
    @JvmStatic
    fun show(@StringRes resId: Int) {
        mainHandler.post {
            Toast.makeText(CoreApplication.context, resId, Toast.LENGTH_SHORT).show()
        }
    }
}
