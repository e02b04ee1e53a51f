/*
 * Holds one shared, settable reference for the whole process, which stays null until it is
 * assigned.
 */
package app.common

import app.deviceid.DeviceIdProvider

object CommonUtils {
    /** The device-id provider chosen at start, kept so vendor detection runs once. */
    var deviceIdProvider: DeviceIdProvider? = null
}
