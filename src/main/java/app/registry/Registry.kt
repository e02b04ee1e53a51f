package app.registry

/**
 * Process-wide mutable map; HashMap is unsynchronized, so callers must coordinate access.
 */
object Registry {

    //--------------------------------------> property <--------------------------------------

    @JvmField val entries = HashMap<String, Any?>()
}
