package network

/**
 * The extra headers HeaderInterceptor adds to every request; the app adds none beyond its own.
 */
object RequestHeaders {
    val defaults: () -> Map<String, String>? = { emptyMap() }
}
