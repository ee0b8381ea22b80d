/*
 * Singleton ValueFactory that delegates each supply call to ValueProviders.create.
 */
package unnamed;

import java.util.List;

public final class ValueSupplier implements ValueFactory {
    public static final ValueFactory INSTANCE = new ValueSupplier();

    @Override
    public final Object supply() {
        List items = CollectionsHolder.ITEMS;
        return ValueProviders.create();
    }
}
