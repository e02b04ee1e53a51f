/*
 * Compares the running API level with JELLY_BEAN and never touches the SDK itself.
 */
package app.platform

import android.os.Build

/**
 * Whether the analytics SDK (Flurry) is started on this device: it needs API 16 or newer.
 */
object SdkSupport {
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
}
