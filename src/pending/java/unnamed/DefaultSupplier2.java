/*
 * Singleton ValueFactory; get returns whatever DefaultListProvider.provide() yields.
 */
package unnamed;

import java.util.List;

public final class DefaultSupplier2 implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultSupplier2();

    @Override
    public final Object get() {
        List list = ListHolder.LIST;
        return DefaultListProvider.provide();
    }
}
