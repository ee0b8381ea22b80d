/*
 * Callback for a plain exception, or for a failed response with its URL, status code, cause, raw
 * body and header map.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ErrorCallback {

    void onError(Exception e);

    void onResponseError(String url, int statusCode, Throwable error, byte[] body, Map<String, List<String>> headers);
}
