/*
 * Loads a T from an input N, either blocking or through a callback.
 */
package unnamed;

import java.io.IOException;

public interface AsyncLoader<T, N>
{
    T load(N input) throws IOException;
    
    void loadAsync(N input, AsyncLoadCallback<T> resultCallback3);
}
