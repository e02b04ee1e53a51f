/*
 * Contract for checking, configuring and reading the negotiated protocol of one SSLSocket kind.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
    fun matchesSocket(socket: SSLSocket): Boolean
    fun getSelectedProtocol(socket: SSLSocket): String?
    fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
    val isSupported: Boolean
}
