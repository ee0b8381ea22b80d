/*
 * Builds and sends one HTTPS GET request and returns its status code and body as an ErrorDetails.
 * execute passes the base URL and query parameters through appendQuery and buildQuery, applies the
 * headers collected by addHeader, connects, and reads the body with readStream. Headers only take
 * effect if they are added before execute runs, since they are read while the connection is set
 * up.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {

	public final String url;

	public final Map<String, String> queryParams;
	public final Map<String, String> headers;

	/**
	 * Headers start empty and are filled through addHeader. The queryParams reference is stored as
	 * given, so entries added to that map later still appear in the URL built by execute.
	 */
	public HttpGetRequest(String url, Map<String, String> queryParams) {
		this.url = url;
		this.queryParams = queryParams;
		this.headers = new HashMap<>();
	}

	/**
	 * Keys and values are appended without URL encoding; a null value gives "key=". Example: {a=1,
	 * b=null} gives "a=1&b=".
	 */
	public final String buildQuery(Map<String, String> params) {
		final StringBuilder query = new StringBuilder();

		final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
		// An empty map yields an empty string, which appendQuery treats as leaving the URL
		// unchanged.
		if (!iterator.hasNext()) {
			return "";
		}
		Map.Entry<String, String> entry = iterator.next();
		query.append(entry.getKey()
				+ "="
				+ (entry.getValue() != null ? entry.getValue() : ""));

		while (iterator.hasNext()) {
			entry = iterator.next();
			query.append("&" 
					+ entry.getKey()
					+ "="
					+ (entry.getValue() != null ? entry.getValue() : ""));
		}

		return query.toString();
	}

	public final String appendQuery(String originalUrl, Map<String, String> params) {
		final String query = buildQuery(params);

		if (query.isEmpty()) {
			return originalUrl;
		}

		// Example: "x?a=1" with "b=2" gives "x?a=1&b=2"; "x?a=1&" gives "x?a=1&b=2" with no
		// doubled separator.
		if (originalUrl.contains("?")) {
			return originalUrl + (originalUrl.endsWith("&")
					? query
					: "&" + query);
		}

		// Example: "x" with "a=1" gives "x?a=1".
		return originalUrl + "?" + query;
	}

	public ErrorDetails execute() throws IOException {
		HttpsURLConnection httpsURLConnection = null;
		InputStream is = null;
		int responseCode;
		String returnBody = null;

		try {

			final String finalUrl = appendQuery(url, queryParams);
			Logger.getLogger().info("GET Request URL: " + finalUrl);

			final URL url = new URL(finalUrl);
			// The cast needs an https URL, because an http URL gives a connection that is not an
			// HttpsURLConnection and the cast throws ClassCastException.
			httpsURLConnection = (HttpsURLConnection)url.openConnection();
			// Both timeouts are 10 seconds.
			httpsURLConnection.setReadTimeout(10000);
			httpsURLConnection.setConnectTimeout(10000);
			httpsURLConnection.setRequestMethod("GET");

			for(final Map.Entry<String, String> header : headers.entrySet()) {
				httpsURLConnection.addRequestProperty(header.getKey(), header.getValue());
			}

			httpsURLConnection.connect();

			// A status of 400 or above reads the error stream, which may be null, and the body
			// then stays null. Lower codes read the normal input stream.
			final int HTTPResult = httpsURLConnection.getResponseCode();
			is = HTTPResult >= 400
					? httpsURLConnection.getErrorStream()
					: httpsURLConnection.getInputStream();

			if (is != null) {
				returnBody = readStream(is);
			}

			responseCode = HTTPResult;
		} finally {
			// The stream is closed and the connection disconnected even when reading throws; the
			// IOException still propagates to the caller.
			if (is != null) {
				is.close();
			}

			if (httpsURLConnection != null) {
				httpsURLConnection.disconnect();
			}
		}

		return new ErrorDetails(responseCode, returnBody);
	}

	public HttpGetRequest addHeader(String key, String value) {
		headers.put(key, value);
		return this;
	}

	public final String readStream(InputStream is) throws IOException {
		// The body is decoded as UTF-8 whatever charset the response declares, and it is read in
		// 8192-char chunks until end of stream.
		final Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		final char[] rawBuffer = new char[8192];
		final StringBuilder buffer = new StringBuilder();

		int readSize;
		while ((readSize = reader.read(rawBuffer)) != -1) {
			buffer.append(rawBuffer, 0, readSize);
		}

		return buffer.toString();
	}
}
