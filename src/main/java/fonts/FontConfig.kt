package fonts

/**
 * Font name to font resource; the app ships no font resources, so the map is empty.
 */
object FontConfig {
    val fontMap: Map<String, Int>? = HashMap()
}
