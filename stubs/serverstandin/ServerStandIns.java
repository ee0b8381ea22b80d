/*
 * Stand-in for the servers the app reaches over HTTPS (api-global.store.example: sign-in, identity,
 * Sports-Tracking-Data and its sport pictures, body measures; api.vendor.example: body measures,
 * watch faces, weather, A-GPS/EPO files; epo.vendor.example: the EPO file).
 * One local server is the JVM's HTTPS proxy: it accepts a tunnel (CONNECT) to those hosts only,
 * ends TLS there with a certificate it makes, and hands each request to the sign-in stand-in
 * (SignIn) or the backend stand-in (Backend) by path. start() sets the JVM's standard settings
 * https.proxyHost/https.proxyPort and javax.net.ssl.trustStore to it; stop() gives them back.
 * A second one is the JVM's plain HTTP proxy (http.proxyHost/http.proxyPort) for the internet check
 * the app makes (the walled-garden check, clients3.google.com/generate_204): it answers that check
 * as its server does, 204 with no body, and refuses any other plain HTTP request.
 */
package serverstandin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import com.google.gson.JsonParseException;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ServerStandIns {

    /** The hosts the app names; a tunnel to any other host is refused. */
    static final List<String> HOSTS = Arrays.asList("api-global.store.example", "api.vendor.example", "epo.vendor.example");

    /** The internet check's host, reached over plain HTTP. */
    static final String CHECK_HOST = "clients3.google.com";

    private static final String[] SETTINGS = {"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
            "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType", "http.proxyHost", "http.proxyPort"};

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer plainServer = new MockWebServer();
    private final Map<String, String> previousSettings = new LinkedHashMap<>();
    private SSLContext previousDefaultContext;
    private SSLSocketFactory previousConnectionFactory;
    private final File trustStore;
    public final Backend backend;
    public final SignIn signIn;

    private ServerStandIns(Backend backend) throws IOException {
        this.backend = backend;
        this.signIn = new SignIn(backend);
        trustStore = File.createTempFile("standin-trust", ".p12");
        trustStore.deleteOnExit();
    }

    /**
     * Starts the stand-ins with the starting data of a JSON file (null: one account without data),
     * the folder whose files are the watch faces and the forecast file (null: none), and points the
     * JVM's HTTPS settings at them.
     */
    public static ServerStandIns start(File data, File watchfaces, File forecast) throws IOException {
        return start(data, watchfaces, forecast, null);
    }

    /** As above, with the folder whose files are the A-GPS/EPO files (null: none). */
    public static ServerStandIns start(File data, File watchfaces, File forecast, File agps) throws IOException {
        ServerStandIns standIns = new ServerStandIns(new Backend(data, watchfaces, forecast, agps));
        standIns.listen();
        return standIns;
    }

    /** The settings the README names: a run may give the files as system properties. */
    public static ServerStandIns startFromSettings() throws IOException {
        return start(file("standin.data"), file("standin.watchfaces"), file("standin.forecast"), file("standin.agps"));
    }

    private static File file(String property) {
        String path = System.getProperty(property);
        return path == null || path.isEmpty() ? null : new File(path);
    }

    private void listen() throws IOException {
        HeldCertificate authority = new HeldCertificate.Builder()
                .commonName("server stand-ins").certificateAuthority(0).build();
        HeldCertificate.Builder serverCertificate = new HeldCertificate.Builder().signedBy(authority);
        for (String host : HOSTS) {
            serverCertificate.addSubjectAlternativeName(host);
        }
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder()
                .heldCertificate(serverCertificate.build(), authority.certificate()).build();
        HandshakeCertificates clientCertificates = new HandshakeCertificates.Builder()
                .addTrustedCertificate(authority.certificate()).build();
        try (OutputStream out = new FileOutputStream(trustStore)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("standin", authority.certificate());
            store.store(out, "standin".toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }

        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.useHttps(serverCertificates.sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }

            @Override
            public MockResponse peek() {
                // every connection opens with its tunnel, then speaks TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);

        plainServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answerPlain(request);
            }
        });
        plainServer.start(InetAddress.getLoopbackAddress(), 0);
        set("http.proxyHost", plainServer.getHostName());
        set("http.proxyPort", String.valueOf(plainServer.getPort()));
        set("https.proxyHost", server.getHostName());
        set("https.proxyPort", String.valueOf(server.getPort()));
        set("javax.net.ssl.trustStore", trustStore.getAbsolutePath());
        set("javax.net.ssl.trustStorePassword", "standin");
        set("javax.net.ssl.trustStoreType", "PKCS12");
        // connections that take the JVM's default TLS context, made before the trust store was set
        try {
            previousDefaultContext = SSLContext.getDefault();
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        previousConnectionFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        SSLContext.setDefault(clientCertificates.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
    }

    private void set(String name, String value) {
        if (!previousSettings.containsKey(name)) {
            previousSettings.put(name, System.getProperty(name));
        }
        System.setProperty(name, value);
    }

    /** Stops the server and gives the JVM's settings back. */
    public void stop() throws IOException {
        server.shutdown();
        plainServer.shutdown();
        for (String name : SETTINGS) {
            String value = previousSettings.get(name);
            if (value == null) {
                System.clearProperty(name);
            } else {
                System.setProperty(name, value);
            }
        }
        SSLContext.setDefault(previousDefaultContext);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousConnectionFactory);
        trustStore.delete();
    }

    /** A plain HTTP request through the proxy: its request line names the whole URL. */
    MockResponse answerPlain(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse(request.getRequestLine().split(" ")[1]);
        if (url != null && CHECK_HOST.equals(url.host()) && "/generate_204".equals(url.encodedPath())) {
            return new MockResponse().setResponseCode(204);
        }
        System.out.println("stand-ins: no plain HTTP to " + request.getRequestLine().split(" ")[1]);
        return new MockResponse().setResponseCode(403);
    }

    MockResponse answer(RecordedRequest request) {
        if ("CONNECT".equals(request.getMethod())) {
            String host = request.getRequestLine().split(" ")[1].replaceFirst(":\\d+$", "");
            if (HOSTS.contains(host)) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            System.out.println("stand-ins: no tunnel to " + host);
            return new MockResponse().setResponseCode(403);
        }
        String path = request.getRequestUrl().encodedPath();
        MockResponse response;
        try {
            response = path.startsWith("/connect/") && !path.equals("/connect/identity") ? signIn.answer(request)
                    : backend.answer(request, signIn.accountFor(request.getHeader("Authorization")));
        } catch (JsonParseException | IllegalStateException e) {
            response = new MockResponse().setResponseCode(400);
        } catch (RuntimeException e) {
            e.printStackTrace();
            response = new MockResponse().setResponseCode(500);
        }
        System.out.println("stand-ins: " + request.getMethod() + " " + path + " -> " + response.getStatus());
        return response;
    }
}
