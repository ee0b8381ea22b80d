/*
 * Shared ValueFactory instance whose default value comes from calling CoreDefaults.create() on
 * each request.
 */
package unnamed;

import java.util.List;

public final class ValueProviderImpl implements ValueFactory {
    public static final ValueFactory INSTANCE = new ValueProviderImpl();

    @Override
    public final Object getDefaultValue() {
        List values = ValueListHolder.VALUES;
        return CoreDefaults.create();
    }
}
