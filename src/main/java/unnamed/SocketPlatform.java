/*
 * Contract for TLS socket helpers: report support, match a socket, set protocols for a host, read
 * back the chosen protocol.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketPlatform {

    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols);

    String getSelectedProtocol(SSLSocket socket);
}
