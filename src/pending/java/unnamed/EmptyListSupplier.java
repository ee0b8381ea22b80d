package unnamed;

import java.util.List;

public final class EmptyListSupplier implements ValueFactory {
    public static final ValueFactory instance = new EmptyListSupplier();

    @Override
    public final Object create() {
        // Reading the field makes sure CollectionsHolder is initialised first.
        List list = CollectionsHolder.items;
        // The value read into list is not used. Only its side effect on CollectionsHolder matters.
        return Counter.create();
    }
}
