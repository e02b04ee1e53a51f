package app.tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class AndroidSocketAdapterPlatform(
    socketClass:     Class<in SSLSocket>,
    sf:              Class<in SSLSocketFactory>,
    paramClass:      Class<*>
) : BaseSocketAdapterPlatform(socketClass) {

    companion object
}
