/*
 * A single shared ValueFactory whose getValue returns whatever DefaultValues.create() produces,
 * after first touching CollectionsHolder.items.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider2 implements ValueFactory {
    public static final ValueFactory instance;

    @Override
    public final Object getValue() {
        // Reading the field makes sure CollectionsHolder is initialized
        List items = CollectionsHolder.items;
        return DefaultValues.create();
    }

    static {
        instance = new DefaultValueProvider2();
    }
}
