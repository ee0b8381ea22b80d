/*
 * Shared ValueFactory whose getId returns the value read from CollectionsHolder.readValue,
 * converted to int and returned boxed.
 */
package unnamed;

import java.util.List;

public final class IdSupplier implements ValueFactory {
    public static final ValueFactory instance = new IdSupplier();

    @Override
    public final Object getId() {
        List entries = ListRegistry.entries;
        return (int) CollectionsHolder.readValue();
    }
}
