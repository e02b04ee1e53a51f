/*
 * Process-wide map from placement name to loader, filled by register and read by getManager and
 * managers.
 */
package app.tasks

import ads.AdManager
import app.timesync.TagLogBuffer

/**
 * The loader of each placement, by placement name (iron, gold, diamond, copper, silver).
 */
object AdRegistry {
    @JvmField
    val logger = TagLogBuffer("LiteAdsTAG").apply { addMessages("AdRegistry") }

    private val managers = HashMap<String, AdManager>()

    @JvmStatic
    fun register(name: String, manager: AdManager) {
        logger.log("register, name = $name, manager = $manager")
        // A second register under the same name replaces the earlier loader.
        managers[name] = manager
    }

    @JvmStatic
    fun getManager(name: String): AdManager? = managers[name]

    /** Every registered loader. */
    @JvmStatic
    fun managers(): List<AdManager> = managers.values.toList()
}
