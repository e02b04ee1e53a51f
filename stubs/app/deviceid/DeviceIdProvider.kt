// Stand-in for the OAID SDK's provider interface (outside SDK, not served): the members
// CoreApplication calls.
package app.deviceid

interface DeviceIdProvider {
    fun isSupported(): Boolean

    /** Writes the id it finds into identifier.deviceId. */
    fun fetch(identifier: DeviceIdentifier.Holder)
}
