package unnamed;

import java.io.IOException;

import okhttp3.l;

public interface Interceptor2 {
    /**
     * Implementations may throw IOException, which callers must handle or pass on.
     */
    okhttp3.n intercept(l input) throws IOException;
}
