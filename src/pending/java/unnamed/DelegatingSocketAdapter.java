/*
 * Wraps a socket adapter that is created lazily from a factory the first time a matching socket is
 * seen. Protocol queries and TLS setup are then forwarded to it. Whether a socket matches is
 * decided by the factory, and this adapter always reports itself as supported. Once created, the
 * delegate is cached and reused for every later socket, whether or not that socket matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Delegates to an underlying [SocketAdapter], which is created on demand.
 *
 * @param socketAdapterFactory Used to create an underlying socket adapter the first time this
 *                             adapter is used. If that function returns null and this adapter is [matchesSocket] no
 *                             operations are performed.
 */
public final class DelegatingSocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    public SocketAdapter delegate;

    public interface SocketAdapterFactory {
        boolean matchesSocket(SSLSocket sslSocket);

        SocketAdapter createAdapter(SSLSocket sslSocket);
    }

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        Intrinsics.checkNotNullParameter(socketAdapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        // Yields null without touching the socket when no delegate exists and this socket does not
        // match.
        SocketAdapter selected = selectDelegate(sslSocket);
        if (selected != null) {
            return selected.getSelectedProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter selected = selectDelegate(sslSocket);
        if (selected != null) {
            selected.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    /**
     * Synchronized so two threads cannot both create a delegate. The factory is consulted only
     * while no delegate is cached, and a null result from createAdapter leaves it uncached, so the
     * next call tries again.
     */
    public final synchronized SocketAdapter selectDelegate(SSLSocket socket) {
        if (this.delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            this.delegate = socketAdapterFactory.createAdapter(socket);
        }
        return this.delegate;
    }
}
