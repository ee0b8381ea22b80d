/*
 * A single-method contract shaped like OkHttp's interceptor: it receives the chain and returns the
 * response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;

public interface OkHttpInterceptor {
    /**
     * Implementations may throw IOException, which callers must handle or pass on.
     */
    okhttp3.Response intercept(Interceptor.Chain input) throws IOException;
}
