/*
 * Singleton ValueFactory whose getCount returns ValueSource.getValue() cast to int and boxed as
 * Object.
 */
package unnamed;

import java.util.List;

public final class CountSupplier implements ValueFactory {
    public static final ValueFactory INSTANCE = new CountSupplier();

    @Override
    public final Object getCount() {
        // the list itself is not used
        List list = ValueRegistry.VALUES;

        return (int) ValueSource.getValue();
    }
}
