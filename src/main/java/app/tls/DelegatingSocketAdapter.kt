/*
 * Forwards SocketAdapter calls to a delegate that an AdapterFactory builds on demand. The first
 * socket the factory accepts creates the delegate, and later calls reuse it for every socket.
 * Until then, protocol queries return null and configuration does nothing.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DelegatingSocketAdapter(
    val socketAdapterFactory:AdapterFactory
) : SocketAdapter {
    /**
     * Public and mutable, so setting it from outside skips the factory.
     */
    var delegate: SocketAdapter? = null

    override fun matchesSocket(socket:SSLSocket): Boolean =
        socketAdapterFactory.isApplicable(socket)

    override fun getSelectedProtocol(socket:SSLSocket): String? {
        val d = resolveDelegate(socket)
        return d?.getSelectedProtocol(socket)
    }

    override fun configureSocket(socket:SSLSocket, hostname:String?, protocols:List<Protocol>) {
        val d = resolveDelegate(socket)
        d?.configureSocket(socket, hostname, protocols)
    }

    /**
     * Always reports support, whether or not a delegate exists yet.
     */
    override val isSupported: Boolean = true

    // Creates the delegate lazily, the first time a matching socket is seen
    @Synchronized
    fun resolveDelegate(socket:SSLSocket): SocketAdapter? {
        // Synchronized, so concurrent first calls create only one delegate; once set, the delegate
        // is returned even for sockets the factory would reject.
        if (delegate == null && socketAdapterFactory.isApplicable(socket)) {
            delegate = socketAdapterFactory.createAdapter(socket)
        }
        return delegate
    }

    interface AdapterFactory {
        fun isApplicable(socket:SSLSocket): Boolean
        fun createAdapter(socket:SSLSocket): SocketAdapter
    }
}
