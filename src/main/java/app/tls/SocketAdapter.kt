package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol as a0_2

/**
 * Contract that DelegatingSocketAdapter implements and forwards to its lazily created delegate.
 */
interface SocketAdapter {
    fun matchesSocket(socket: SSLSocket): Boolean
    fun getSelectedProtocol(socket: SSLSocket): String?
    fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<a0_2>)
    val isSupported: Boolean
}
