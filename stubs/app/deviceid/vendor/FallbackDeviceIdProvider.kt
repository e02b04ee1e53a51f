// Stand-in for the fallback provider of an outside OAID SDK (not served): a random id made once
// and kept in the app's preferences.
package app.deviceid.vendor

import android.content.Context
import app.deviceid.DeviceIdProvider
import app.deviceid.DeviceIdentifier
import java.util.UUID

class FallbackDeviceIdProvider : DeviceIdProvider {
    override fun isSupported(): Boolean = true

    override fun fetch(identifier: DeviceIdentifier.Holder) {
        val context = identifier.context ?: return
        val prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE)
        var id = prefs.getString("fallback_device_id", null)
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            prefs.edit().putString("fallback_device_id", id).apply()
        }
        identifier.deviceId = id
    }
}
