/*
 * Keeps the device id and a context in an enum singleton, so there is one shared, mutable pair for
 * the whole process.
 */
package app.deviceid

import android.content.Context

/**
 * The device id of this install: IMEI/MEID where readable, otherwise what a DeviceIdProvider
 * fetches. HeaderInterceptor sends its MD5 as "did".
 */
class DeviceIdentifier {
    enum class Holder {
        INSTANCE;

        var context: Context? = null
        var deviceId: String? = null
    }
}
