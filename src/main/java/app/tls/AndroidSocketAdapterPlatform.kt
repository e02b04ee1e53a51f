/*
 * Extends BaseSocketAdapterPlatform and passes it only the SSLSocket class out of its three
 * constructor arguments.
 */
package app.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class AndroidSocketAdapterPlatform(
    socketClass:     Class<in SSLSocket>,
    sslSocketFactoryClass: Class<in SSLSocketFactory>,
    paramClass:      Class<*>
) : BaseSocketAdapterPlatform(socketClass) {

    companion object
}
