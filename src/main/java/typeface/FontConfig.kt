package typeface

/**
 * Font name to font resource; the app ships no font resources, so the map is empty.
 * It lives beside the other font classes: a package named "fonts" would hide the host's fonts/ folder
 * (Robolectric reads its system fonts from the class path).
 */
object FontConfig {
    val fontMap: Map<String, Int>? = HashMap()
}
