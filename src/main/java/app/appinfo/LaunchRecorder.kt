/*
 * Holds one process-wide value, which stays -1 until record is first called.
 */
package app.appinfo

/**
 * Keeps the value recorded at application start (CoreApplication records 0).
 */
object LaunchRecorder {
    var lastRecorded = -1L
        private set

    fun record(value: Long) {
        lastRecorded = value
    }
}
