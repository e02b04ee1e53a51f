package app.registry

/**
 * Process-wide mutable map; HashMap is unsynchronized, so callers must coordinate access.
 */
object Registry {

    //--------------------------------------> property <--------------------------------------

    @JvmField val entries = HashMap<String, Any?>()

    /** The windows (dialogs, pop-ups) now on screen, keyed by name: the same map as [entries]. */
    val shownWindows: HashMap<String, Any?> get() = entries
}
