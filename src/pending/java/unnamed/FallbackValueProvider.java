/*
 * Singleton ValueFactory whose provide call returns whatever ListFactory.create builds.
 */
package unnamed;

import java.util.List;

public final class FallbackValueProvider implements ValueFactory {
    public static final ValueFactory INSTANCE = new FallbackValueProvider();

    @Override
    public final Object provide() {
        List list = CollectionsHolder.EMPTY;
        return ListFactory.create();
    }
}
