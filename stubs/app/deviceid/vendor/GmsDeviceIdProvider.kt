// Stand-in for the Google provider of an outside OAID SDK (not served): it reads the advertising
// id through play-services-ads-identifier when Google Play services is installed.
package app.deviceid.vendor

import android.content.Context
import app.deviceid.DeviceIdProvider
import app.deviceid.DeviceIdentifier
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GmsDeviceIdProvider(private val context: Context) : DeviceIdProvider {
    override fun isSupported(): Boolean = try {
        context.packageManager.getPackageInfo("com.google.android.gms", 0)
        true
    } catch (e: Exception) {
        false
    }

    override fun fetch(identifier: DeviceIdentifier.Holder) {
        // The advertising id may not be read on the main thread.
        Thread {
            try {
                val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                if (!id.isNullOrEmpty()) {
                    identifier.deviceId = id
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
