// Stand-in for the Freeme OAID provider of an outside SDK (not served). The vendor's id service is
// not part of this build, so it reports itself unsupported and the start falls back.
package app.deviceid.vendor

import android.content.Context
import app.deviceid.DeviceIdProvider
import app.deviceid.DeviceIdentifier

class FreemeDeviceIdProvider(private val context: Context) : DeviceIdProvider {
    override fun isSupported(): Boolean = false

    override fun fetch(identifier: DeviceIdentifier.Holder) {}
}
