package network

/**
 * Names of the network types SplashView reports with "splash_show" (1 to 6).
 */
object NetworkTypeNames {
    fun nameOf(type: Int): String = when (type) {
        1 -> "none"
        2 -> "wifi"
        3 -> "mobile"
        4 -> "2g"
        5 -> "3g"
        6 -> "4g"
        else -> "unknown"
    }
}
