/*
 * Gathers app-wide helpers, all reading the application context: the custom-ad display flag, the
 * default locale, the package and app names, a main-process check and dp-to-pixel conversion.
 */
package app.locale

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.TypedValue
import app.core.CoreApplication
import java.util.Locale

object LocaleUtils {

    /**
     * True while a custom (in-house) full-screen ad is on screen; only one may show at a time.
     */
    @JvmStatic
    var isCustomAdShowing = false

    /**
     * Another name for isCustomAdShowing; both read and write the same field.
     */
    var customAdDisplayed: Boolean
        get() = isCustomAdShowing
        set(value) {
            isCustomAdShowing = value
        }

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun currentLocale(): Locale = getLocale()

    @JvmStatic
    fun getPackageName(): String = CoreApplication.context.packageName

    @JvmStatic
    fun getAppName(): String {
        val context = CoreApplication.context
        // loadLabel gives the application's label as a CharSequence, which is turned into a String
        // here.
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /**
     * True in the process whose name is the package name.
     */
    @JvmStatic
    fun isMainProcess(): Boolean {
        val context = CoreApplication.context
        // Application.getProcessName exists only from Android P; older versions look up this pid
        // among the running processes.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            android.app.Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        // When no name can be found, the answer is true.
        return processName == null || processName == context.packageName
    }

    /**
     * Scales by the display density: 8 dp at density 2.0 gives 16 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, CoreApplication.context.resources.displayMetrics
    )
}

/**
 * toInt truncates: 1.5 dp at density 3.0 is 4.5 px, which gives 4.
 */
fun dpToPx(dp: Int): Int = LocaleUtils.dpToPx(dp.toFloat()).toInt()

fun Int.dp(): Int = dpToPx(this)
