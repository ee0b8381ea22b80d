/*
 * Sends blocking HTTP requests on the calling thread through an HttpURLConnection instrumented by
 * Firebase Performance. The outcome goes to a StringCallback or a JsonCallback. Every public get
 * and post helper ends in executeRequest. That method sets up the connection, writes a POST body,
 * and reads the whole response from the input or error stream. A status from 200 to 399 goes to
 * deliverResult; any other status or failure goes to deliverResponse. The deliver methods turn the
 * buffered text into a String or a JSONObject, falling back to "" or an empty object.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

public class HttpRequestExecutor {
    public final ContextHelper networkConfig;
    /**
     * Thirty seconds, applied by sendRequest to both the connect and the read timeout.
     */
    private static final int DEFAULT_READ_TIMEOUT_MS = 30 * 1000;

    public HttpRequestExecutor(ContextHelper networkConfig) {
        this.networkConfig = networkConfig;
    }

    /**
     * JSON requests always use the default timeout and never send If-Modified-Since.
     */
    public void getJson(final String url, final JsonCallback callback) {
        sendRequest("GET", url, null, callback);
    }

    /**
     * timeout is in milliseconds and applies separately to connecting and reading. An
     * ifModifiedSince of 0 or less sends no If-Modified-Since header.
     */
    public void getString(String url, StringCallback callback, int timeout, long ifModifiedSince) {
        executeRequest("GET", url, null, callback, timeout, ifModifiedSince);
    }

    public void postJson(String url, String body, JsonCallback callback) {
        // body must be non-null because getBytes runs before executeRequest's try block. On
        // Android the default charset used here is UTF-8.
        sendRequest("POST", url, body.getBytes(), callback);
    }

    public void postString(String url, String body, StringCallback callback, int timeout) {
        executeRequest("POST", url, body.getBytes(), callback, timeout, 0);
    }


    public final void sendRequest(final String httpMethod, final String url, byte[] body, ResponseCallback callback) {
        executeRequest(httpMethod, url, body, callback, DEFAULT_READ_TIMEOUT_MS, 0);
    }

    public final void executeRequest(final String httpMethod, final String url, byte[] body, ResponseCallback callback, int timeout, long ifModifiedSince) {
        // Marks that the success callback was reached, so an unchecked exception thrown from
        // inside it is logged without also firing the failure callback.
        boolean delivered = false;
        try {
            URL urlCall = new URL(url);
            // instrument lets Firebase Performance record metrics for the connection; it returns a
            // general type, hence the cast.
            URLConnection urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(urlCall.openConnection());

            // Schemes that are not HTTP, such as file:, give another URLConnection type. This is
            // reported as a failure with no body.
            if (!(urlConnection instanceof HttpURLConnection)) {
                Logger4.d("Invalid connection type : " + urlConnection);
                deliverResponse(callback, null);
                return;
            }

            HttpURLConnection connection = (HttpURLConnection) urlConnection;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod(httpMethod);
            connection.setRequestProperty("User-agent", networkConfig.getUserAgent());
            // Every request declares a JSON content type, including GET requests and string POSTs.
            connection.setRequestProperty("Content-Type", "application/json");


            // The timestamp is converted to an HTTP date string before being sent.
            if (ifModifiedSince > 0) {
                String formattedDate = DurationFormatter.formatHttpDate(ifModifiedSince);
                connection.setRequestProperty("If-Modified-Since", formattedDate);
            }

            // A body passed with GET is ignored.
            if (httpMethod.equals("POST") && body != null) {
                writeBody(connection, body);
            }

            // getResponseCode inside openReader is what actually sends the request. null means the
            // status or stream could not be obtained.
            BufferedReader reader = openReader(connection);
            if (reader == null) {
                deliverResponse(callback, null);
                return;
            }

            // readResponse returns null on a read error, and every deliver method treats null as
            // an empty body.
            StringBuffer responseBuffer = readResponse(reader);

            // Uses the same 200–399 boundary as openReader. A 304 answer to If-Modified-Since
            // counts as success with an empty body, so a StringCallback gets "" and a JsonCallback
            // an empty object. A 404 is a failure carrying the error body's text.
            if (connection.getResponseCode() >= 400 || connection.getResponseCode() < 200) {
                deliverResponse(callback, responseBuffer);
            } else {
                delivered = true;
                deliverResult(callback, responseBuffer);
            }
        } catch (MalformedURLException e) {
            Logger4.e("URL is malformed", e);
            deliverResponse(callback, null);
        } catch (IOException e) {
            Logger4.e("Error opening HTTP connection", e);
            deliverResponse(callback, null);
        } catch (Exception e) {
            Logger4.e("Error sending the HTTP request", e);
            if (!delivered) deliverResponse(callback, null);
        }
    }

    /**
     * setDoOutput must come before getOutputStream for the connection to send a body.
     */
    public final void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        connection.setDoOutput(true);
        final OutputStream os = connection.getOutputStream();
        os.write(body);
        os.flush();
        os.close();
    }

    public final BufferedReader openReader(HttpURLConnection connection) {
        try {
            int responseCode = connection.getResponseCode();
            // getErrorStream can return null when the server sent no body. InputStreamReader then
            // throws NullPointerException, which this IOException handler does not catch. It
            // reaches executeRequest's general catch and still ends in a failure callback.
            return responseCode < 400 && responseCode >= 200 ?
                    new BufferedReader(new InputStreamReader(connection.getInputStream())) :
                    new BufferedReader(new InputStreamReader(connection.getErrorStream()));
        } catch (IOException e) {
            Logger4.e("Error opening HTTP connection", e);
            return null;
        }
    }

    public final StringBuffer readResponse(BufferedReader reader) {
        try {
            String inputLine;
            final StringBuffer buffer = new StringBuffer();
            // Read the response:
            while ((inputLine = reader.readLine()) != null) {
                buffer.append(inputLine);
            }
            reader.close();
            return buffer;
        } catch (IOException e) {
            Logger4.e("Error opening HTTP connection", e);
            return null;
        }
    }

    /**
     * Routes success by callback type. A null callback, or one of neither type, receives nothing.
     */
    public final void deliverResult(ResponseCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        if (callback instanceof StringCallback) {
            deliverStringSuccess((StringCallback) callback, buffer);
        } else if (callback instanceof JsonCallback) {
            deliverJsonSuccess((JsonCallback) callback, buffer);
        }
    }

    /**
     * Routes failure in the same way, to the onFailure methods.
     */
    public final void deliverResponse(ResponseCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        if (callback instanceof StringCallback) {
            deliverString((StringCallback) callback, buffer);
        } else if (callback instanceof JsonCallback) {
            deliverFailure((JsonCallback) callback, buffer);
        }
    }

    public final void deliverString(final StringCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        // A null buffer is reported as an empty string.
        String result = (buffer != null) ? buffer.toString() : "";
        callback.onFailure(result);
    }

    public final void deliverStringSuccess(final StringCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        String result = (buffer != null) ? buffer.toString() : "";
        callback.onSuccess(result);
    }

    public final void deliverJsonSuccess(final JsonCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        JSONObject json;
        try {
            // An empty body gives an empty JSONObject. A body that does not parse, such as an HTML
            // page, is logged and replaced with one, so onSuccess never receives null.
            if (buffer != null && buffer.toString().length() > 0) {
                json = new JSONObject(buffer.toString());
            } else {
                json = new JSONObject();
            }
        } catch (Exception e) {
            Logger4.e("Cannot parse JSON response", e);
            json = new JSONObject();
        }
        callback.onSuccess(json);
    }

    public final void deliverFailure(final JsonCallback callback, StringBuffer buffer) {
        if (callback == null) return;
        // The try also covers the callback, so an exception thrown from onFailure is logged and
        // onFailure runs again with an empty object.
        try {
            final JSONObject json;
            if (buffer != null && buffer.toString().length() > 0) {
                json = new JSONObject(buffer.toString());
            } else {
                json = new JSONObject();
            }
            callback.onFailure(json);
        } catch (Exception e) {
            Logger4.e("Cannot parse JSON error response", e);
            callback.onFailure(new JSONObject());
        }
    }
}
