/*
 * Shared singleton whose provide returns Defaults.getDefault() on each call, keeping no state of
 * its own.
 */
package unnamed;

import java.util.List;

public final class ObjectProvider implements Provider {
    public static final Provider instance = new ObjectProvider();

    @Override
    public final Object provide() {
        List list = CollectionsHolder.values;
        return Defaults.getDefault();
    }
}
