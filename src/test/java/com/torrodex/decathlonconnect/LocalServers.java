/*
 * Starts one MockWebServer over TLS and points the JVM at it. The https proxy properties route
 * every HTTPS connection through it; a CONNECT is answered by switching the socket to TLS, and the
 * requests that follow go to the given Dispatcher. One PKCS12 key store serves both sides: the
 * server gets its key from it, and the client trusts it through the default SSLContext and the
 * trustStore properties. stop clears those properties, restores the previous default SSLContext,
 * shuts the server down and deletes the temporary trust store file.
 */
package com.torrodex.decathlonconnect;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

/**
 * The account's servers as the phone reaches them: one local server behind the JVM's HTTPS proxy
 * setting, answering by the given answers. Its certificate (test resource localnet/server.p12, for
 * the servers' host names) is the one trusted. {@link #stop()} gives the settings back.
 */
public final class LocalServers {

    /**
     * Every system property serve sets, so stop can clear each one.
     */
    private static final String[] NETWORK_SETTINGS = {"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
            "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};

    private final MockWebServer servers = new MockWebServer();
    /**
     * The default SSLContext from before serve replaced it; it stays null until serve reaches that
     * point.
     */
    private SSLContext defaultTls;
    private File trustStore;

    public static LocalServers start(Dispatcher answers) throws Exception {
        LocalServers local = new LocalServers();
        local.serve(answers);
        return local;
    }

    private void serve(Dispatcher answers) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("/localnet/server.p12")) {
            keys.load(in, "localnet".toCharArray());
        }
        KeyManagerFactory serverKeys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        serverKeys.init(keys, "localnet".toCharArray());
        SSLContext serverTls = SSLContext.getInstance("TLS");
        serverTls.init(serverKeys.getKeyManagers(), null, null);
        // The same key store that gives the server its key becomes the client's trust here, so
        // only the server's certificate is accepted.
        TrustManagerFactory trusted = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trusted.init(keys);
        SSLContext clientTls = SSLContext.getInstance("TLS");
        clientTls.init(null, trusted.getTrustManagers(), null);
        // The trustStore property takes a file path, so the class-path resource is copied to a
        // temporary file.
        trustStore = File.createTempFile("localnet", ".p12");
        try (InputStream in = getClass().getResourceAsStream("/localnet/server.p12")) {
            Files.copy(in, trustStore.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }

        // true makes the server expect a plain proxy CONNECT first and TLS after it, as an HTTPS
        // proxy tunnel works.
        servers.useHttps(serverTls.getSocketFactory(), true);
        // HTTP/1.1 only, so the tunnel never negotiates HTTP/2.
        servers.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        servers.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // After a CONNECT the socket switches to TLS, so the client's request for the real
                // host reaches answers next.
                if ("CONNECT".equals(request.getMethod())) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
                }
                return answers.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // Gives the same upgrade policy as for a CONNECT.
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        servers.start();
        // Host name and port exist only after start, so the properties are set after it.
        System.setProperty("https.proxyHost", servers.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(servers.getPort()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "localnet");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // Saved before it is replaced, so stop can put it back.
        defaultTls = SSLContext.getDefault();
        SSLContext.setDefault(clientTls);
    }

    public void stop() throws Exception {
        for (String setting : NETWORK_SETTINGS) {
            System.clearProperty(setting);
        }
        // Skipped when serve failed before saving the old default.
        if (defaultTls != null) {
            SSLContext.setDefault(defaultTls);
        }
        servers.shutdown();
        if (trustStore != null) {
            trustStore.delete();
        }
    }
}
