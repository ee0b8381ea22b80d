/*
 * Shared ValueFactory whose invoke returns whatever ResultProvider.get() yields at that moment.
 */
package unnamed;

import java.util.List;

public final class DefaultResolver implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultResolver();

    @Override
    public final Object invoke() {
        List list = ValueRegistry.values;
        return ResultProvider.get();
    }
}
