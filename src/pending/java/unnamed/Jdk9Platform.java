/*
 * Negotiates ALPN on TLS sockets using the Java 9 SSLSocket and SSLParameters methods. A static
 * block decides once, at class load, whether those methods are available. buildIfSupported returns
 * an instance only when they are. configureTlsSocket sets the offered protocol names on the
 * socket, and getSelectedProtocol reads back the chosen one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public class Jdk9Platform extends Protocols {
    public static final Companion COMPANION = new Companion(null);
    public static final boolean alpnSupported;

    public static final boolean isSupported() {
        return alpnSupported;
    }

    @Override
    public void configureTlsSocket(SSLSocket sslSocket, String str, List<Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SSLParameters sslParameters = sslSocket.getSSLParameters();
        sslParameters.setApplicationProtocols((String[]) protocolNames.alpnProtocolNames(protocols).toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        String str = null;
        try {
            String applicationProtocol = sslSocket.getApplicationProtocol();
            // An empty string means no protocol was agreed, so it is reported as null, the same as
            // a missing value.
            if (applicationProtocol != null && (!Intrinsics.areEqual(applicationProtocol, ""))) {
                str = applicationProtocol;
            }
            return str;
        } catch (UnsupportedOperationException unused) {
            return null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Jdk9Platform buildIfSupported() {
            return isSupported() ? new Jdk9Platform() : null;
        }

        public final boolean isSupported() {
            return Jdk9Platform.isSupported();
        }
    }

    static {
        Integer num;
        String property = System.getProperty("java.specification.version");
        boolean supported = true;
        if (property != null) {
            // toIntOrNull only parses whole numbers: "11" gives 11 and enables support, while
            // "1.8" gives null and falls through to the reflection probe below.
            num = Strings.toIntOrNull(property);
        } else {
            num = null;
        }
        if (num != null) {
            if (num.intValue() < 9) {
                supported = false;
            }
        } else {
            // With no usable version number, support depends on whether SSLSocket declares
            // getApplicationProtocol.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", new Class[0]);
            } catch (NoSuchMethodException unused) {
                supported = false;
            }
        }
        alpnSupported = supported;
    }
}
