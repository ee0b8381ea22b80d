/*
 * Receives either an OkHttp Response or an IOException for an HttpCall.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public interface HttpCallback {
    void onResponse(HttpCall call, Response response) throws IOException;

    void onFailure(HttpCall call, IOException e);
}
