/*
 * Singleton ValueFactory whose provide call returns whatever ValueFactory2.create builds.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider4 implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultValueProvider4();

    @Override
    public final Object provide() {
        List list = CollectionsHolder.EMPTY;
        return ValueFactory2.create();
    }
}
