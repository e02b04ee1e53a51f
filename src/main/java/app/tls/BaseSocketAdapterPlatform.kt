package app.tls

import javax.net.ssl.SSLSocket

/**
 * Base of the platform socket adapters: it keeps the SSLSocket class the adapter serves.
 */
open class BaseSocketAdapterPlatform(val sslSocketClass: Class<in SSLSocket>)
