package unnamed;

import java.util.List;

public final class DefaultSupplier3 implements ValueFactory {

    public static final ValueFactory INSTANCE = new DefaultSupplier3();

    @Override
    public final Object createValue() {
        // reading the field makes sure ListHolder is initialized first
        List list = ListHolder.list;
        // Returns a fresh value from DefaultValues on every call; the list read above is only
        // there to trigger class initialization.
        return DefaultValues.create();
    }
}
