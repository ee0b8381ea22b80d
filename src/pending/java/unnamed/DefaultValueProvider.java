/*
 * Shared ValueFactory whose value is the result of ConfigProxy.isEnabled(), read again at each
 * getValue call.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultValueProvider();

    @Override
    public final Object getValue() {
        List it = CollectionsHolder.EMPTY_LIST;
        return ConfigProxy.isEnabled();
    }
}
