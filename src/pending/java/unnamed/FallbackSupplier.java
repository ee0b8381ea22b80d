package unnamed;

import java.util.List;

public final class FallbackSupplier implements ValueFactory {

    public static final ValueFactory INSTANCE = new FallbackSupplier();

    @Override
    public final Object createValue() {
        // reading the field makes sure ListHolder is initialized first
        List list = ListHolder.list;
        // Returns a fresh value from FallbackValues on every call; the list read above is only
        // there to trigger class initialization.
        return FallbackValues.create();
    }
}
