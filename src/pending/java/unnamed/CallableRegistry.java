/*
 * Keeps a mutable name-to-Callable map of BaseFunction producers; registering an existing name
 * replaces the earlier callable, since HashMap.put overwrites.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Holds {@link Callable} functions registered by name.
 */

public final class CallableRegistry {
    public final Map<String, Callable<? extends BaseFunction>> callables = new HashMap<>();

    public final void register(String callableName, Callable<? extends BaseFunction> callable) {
        callables.put(callableName, callable);
    }
}
