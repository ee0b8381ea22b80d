/*
 * Lets a TLS layer read and set ALPN application protocols on BouncyCastle JSSE sockets. The
 * static factory matches a socket only when BouncyCastleSupport reports support and the socket is
 * a BCSSLSocket, then supplies a fresh stateless adapter; Companion.getFactory returns that same
 * factory.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements SocketPlatform {

  public static final Companion Companion = new Companion(null);

  public static final DelegatingSocketAdapter.SocketAdapterFactory factory = new DelegatingSocketAdapter.SocketAdapterFactory() {
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      return BouncyCastleSupport.Companion.isSupported() && sslSocket instanceof BCSSLSocket;
    }

    @Override
    public SocketPlatform createAdapter(SSLSocket sslSocket) {
      Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
      // The adapter keeps no per-socket state, so the socket is only null-checked here.
      return new BouncyCastleSocketAdapter();
    }
  }
  ;

  /** A {@link DelegatingSocketAdapter.SocketAdapterFactory} for matching BouncyCastle sockets. */
  public static final DelegatingSocketAdapter.SocketAdapterFactory getFactory() {
    return factory;
  }

  /**
   * Unlike the factory, this checks only the socket type, not whether BouncyCastle support is
   * available.
   */
  @Override
  public boolean matchesSocket(SSLSocket sslSocket) {
    Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
    return sslSocket instanceof BCSSLSocket;
  }

  @Override
  public boolean isSupported() {
    return BouncyCastleSupport.Companion.isSupported();
  }

  /**
   * Returns the negotiated protocol, if one was negotiated, or null if no protocol was negotiated.
   */
  @Override
  public String getSelectedProtocol(SSLSocket sslSocket) {
    Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
    // Precondition: the socket is a BCSSLSocket; any other socket throws ClassCastException here.
    BCSSLSocket socket = (BCSSLSocket) sslSocket;
    String selectedProtocol = socket.getApplicationProtocol();
    // An empty string from getApplicationProtocol is folded into null, so callers test a single
    // value for no protocol.
    if (selectedProtocol == null || Intrinsics.areEqual(selectedProtocol, "")) {
      selectedProtocol = null;
    }
    return selectedProtocol;
  }

  /** Configures the socket to use the given protocols. */
  @Override
  public void configureProtocols(
          SSLSocket sslSocket,
          String hostname,
          List<? extends Protocol> protocols) {
    Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
    Intrinsics.checkNotNullParameter(protocols, "protocols");
    // Sockets of other types are left unchanged and no error is raised.
    if (matchesSocket(sslSocket)) {
      BCSSLSocket socket = (BCSSLSocket) sslSocket;
      BCSSLParameters parameters = socket.getParameters();
      Collection<String> names = Protocols.Converter.toNames(protocols);
      // The protocols are converted to names and installed in the parameters; setParameters then
      // applies them to the socket.
      parameters.setApplicationProtocols(names.toArray(new String[0]));
      socket.setParameters(parameters);
    }
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final DelegatingSocketAdapter.SocketAdapterFactory getFactory() {
      return BouncyCastleSocketAdapter.getFactory();
    }

    public Companion() {}
  }
}
