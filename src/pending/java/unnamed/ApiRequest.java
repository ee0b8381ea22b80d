/*
 * Immutable holder that passes a StatusResultCallback, an integer request code and a GoogleApi
 * instance around together.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApi;

public final class ApiRequest {
    public final StatusResultCallback clientHolder;
    public final int requestCode;
    public final GoogleApi<?> api;

    public ApiRequest(StatusResultCallback statusResultCallback, int i, GoogleApi<?> googleApi) {
        this.clientHolder = statusResultCallback;
        this.requestCode = i;
        this.api = googleApi;
    }
}
