/*
 * Opens outgoing connections for AppAuth's ConnectionBuilder, accepting only https URIs and
 * returning Firebase Performance instrumented HttpURLConnections with fixed connect and read
 * timeouts and redirects turned off. The shared INSTANCE has no mutable fields, so every call
 * configures its connection the same way.
 */
package unnamed;

import net.openid.appauth.connectivity.ConnectionBuilder;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

/** Singleton class that ensures a secure HttpUrlConnection is returned. */
public final class HttpsUrlConnectionOpener implements ConnectionBuilder {
  /**
   * 15 seconds expressed as 15000 milliseconds; the int cast loses nothing at this size.
   */
  public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);

  /**
   * 10 seconds, 10000 milliseconds, set as the read timeout on each opened connection.
   */
  public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);
  public static final HttpsUrlConnectionOpener INSTANCE = new HttpsUrlConnectionOpener();

  @Override
  public HttpURLConnection openConnection(Uri url) throws IOException {
    // Both checks run before any URL object is built, so a null or non-https URI fails without
    // touching the network.
    AppAuthPreconditions.checkNotNull(url, "url must not be null");
    AppAuthPreconditions.checkArgument(
        "https".equals(url.getScheme()), "only https connections are permitted");
    // The Uri is turned into a java.net.URL through its string form, and the instrumented
    // connection is cast back so the HTTP settings below can be applied.
    URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url.toString()).openConnection());
    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
    httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
    httpURLConnection.setReadTimeout(READ_TIMEOUT_MS);
    // With automatic redirects off, a 3xx response comes back to the caller as is instead of being
    // followed to a location that has not passed the https check.
    httpURLConnection.setInstanceFollowRedirects(false);
    return httpURLConnection;
  }
}
