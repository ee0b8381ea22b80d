/*
 * Shared ValueFactory whose get() returns ListFactory.currentValue() narrowed to int and boxed as
 * an Integer.
 */
package unnamed;

import java.util.List;

public final class DefaultSessionProvider implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultSessionProvider();

    @Override
    public final Object get() {
        List list = CollectionsHolder.emptyList;
        return (int) ListFactory.currentValue();
    }
}
