/*
 * Opens HttpURLConnections for URLs and refuses any URL whose connection is not HTTP. Each
 * connection gets default caching off, a 60 s connect timeout, a 61 s read timeout, redirects not
 * followed and input enabled. The SSL socket factory is set only on HTTPS connections and only
 * when the field is not null.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpConnectionFactory extends InitializableComponent {
    public final SSLSocketFactory sslSocketFactory = null;
    
    public HttpConnectionFactory(SessionHandle sessionHandle) {
        super(sessionHandle);
    }
    
    @Override
    public final boolean shouldSkipInit() {
        return false;
    } 
    
    public final HttpURLConnection openHttpConnection(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // A URL such as file: or jar: gives a connection that is not HTTP and is refused with an
        // IOException.
        if(!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        } else {
            SSLSocketFactory s = sslSocketFactory;
            if(s != null && (urlConnection instanceof HttpsURLConnection)) {
                ((HttpsURLConnection)urlConnection).setSSLSocketFactory(s);
            }
            HttpURLConnection connection = ((HttpURLConnection)urlConnection);
            // setDefaultUseCaches changes the default for URLConnections created after this call,
            // not just for this connection.
            connection.setDefaultUseCaches(false);
            session.getConfig();
            connection.setConnectTimeout(60000);
            session.getConfig();
            connection.setReadTimeout(61000);
            // Redirect responses come back to the caller instead of being followed.
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            return connection;
        }
    }
}
