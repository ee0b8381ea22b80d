/*
 * Implements ConnectionFactory2 over java.net.URLConnection. connect opens a connection
 * instrumented by Firebase Performance and sets timeouts, a Range header from the request's start
 * offset, a User-Agent and the request's own headers, then connects. Every other accessor reads
 * the connection field that connect assigns, so they must be called after connect.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpUrlFetcher implements ConnectionFactory2 {

    public URLConnection connection;



    @Override
    public int getResponseCode2() throws IOException {
        if(connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        } else {
            // Non-HTTP connections report 0 here and a null error stream below.
            return 0;
        }
    }

    @Override
    public InputStream getErrorStream2() {
        if(connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getErrorStream();
        } else {
            return null;
        }
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return connection.getHeaderFields();
    }

    @Override
    public long getContentLength() {
        String contentLength = connection.getHeaderField("Content-Length");
        try {
            // A missing header makes parseLong throw NumberFormatException, so both absent and
            // non-numeric lengths yield -1.
            return Long.parseLong(contentLength);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    public final void applyRequestHeaders(FetchRequest request) {
        HashMap<String, List<String>> headersMap = request.getHeaders();
        if(headersMap != null) {
            Iterator<Map.Entry<String, List<String>>> iterator = headersMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, List<String>> entry = iterator.next();
                String key = entry.getKey();
                List<String> value = entry.getValue();
                if(value != null) {
                    for(String item : value) {
                        // addRequestProperty appends rather than replaces, so each list item
                        // becomes a separate value and the Range and User-Agent added earlier are
                        // kept.
                        connection.addRequestProperty(key, item);
                    }
                }
            }
        }
    }

    @Override
    public String getHeaderField(String key) {
        return connection.getHeaderField(key);
    }

    @Override
    public void close() {

    }

    @Override
    public void connect(FetchRequest request) throws IOException {
        URL url = new URL(request.getUrl());
        connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.setReadTimeout(request.getReadTimeout());
        connection.setConnectTimeout(request.getConnectTimeout());
        // A start of 500 gives "bytes=500-", asking for everything from byte 500 to the end.
        // Locale.ENGLISH keeps the digits ASCII.
        String rangeValue = String.format(Locale.ENGLISH, "bytes=%d-", (request.getRangeStart()));
        connection.addRequestProperty("Range", rangeValue);
        connection.addRequestProperty("User-Agent", request.getUserAgent());
        applyRequestHeaders(request);
        connection.connect();
    }

    @Override
    public ConnectionFactory2 clone() {
        // Returns a fresh, unconnected fetcher; the current connection is not carried over.
        return new HttpUrlFetcher();
    }
}
