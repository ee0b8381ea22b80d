/*
 * Adapts OkHttp TLS socket setup to Android's SSLSockets API for ALPN protocol negotiation and
 * session tickets. The companion treats the adapter as available only on Android with SDK 29 or
 * newer, and create() returns an instance only then. Callers set the protocols on a socket before
 * the handshake and read the negotiated protocol afterwards.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Socket adapter backed by Android's {@code android.net.ssl.SSLSockets} API (API level 29 and above).
 */
public final class SslSocketAdapter implements SocketPlatform {
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public boolean isSupported() {
        return Companion.isSupported();
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String applicationProtocol = sslSocket.getApplicationProtocol();
        // An empty string from getApplicationProtocol means no protocol was negotiated, so both
        // null and "" become null.
        return applicationProtocol == null || Intrinsics.areEqual(applicationProtocol, "") ? null : applicationProtocol;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket,
        String hostname,
        List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        try {
            // Session tickets are enabled on every socket this configures, whatever the protocol
            // list.
            SSLSockets.setUseSessionTickets(sslSocket, true);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            // Protocols are turned into their ALPN names and set on the copy returned by
            // getSSLParameters, which then has to be written back for the socket to see it.
            List<String> applicationProtocols = Protocols.instance.toProtocolNames(protocols);
            sslParameters.setApplicationProtocols(applicationProtocols.toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // The platform throws IllegalArgumentException for sockets it does not support. That
            // is rethrown as an IOException wrapping the cause, even though the method declares no
            // checked exception.
            throw sneakyThrow(new IOException("Android internal error", e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the given exception is thrown unchanged. The return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored, and this delegates to the no-argument constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public final SocketPlatform create() {
            // Returns null off Android or below SDK 29.
            return isSupported() ? new SslSocketAdapter() : null;
        }

        public final boolean isSupported() {
            return Protocols.instance.isAndroid()
                && Build.VERSION.SDK_INT >= 29;
        }

        public Companion() {
        }
    }
}
