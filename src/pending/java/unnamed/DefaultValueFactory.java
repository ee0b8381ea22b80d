/*
 * Singleton ValueFactory, reached through instance, whose create returns the value from
 * EmptyValue.get().
 */
package unnamed;

import java.util.List;

public final class DefaultValueFactory implements ValueFactory {
    public static final ValueFactory instance = new DefaultValueFactory();

    @Override
    public final Object create() {
        List values = ValueRegistry.values;
        return EmptyValue.get();
    }
}
