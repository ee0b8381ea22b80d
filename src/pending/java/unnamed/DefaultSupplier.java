package unnamed;

import java.util.List;

/**
 * The default supplier.
 */
public final class DefaultSupplier implements ValueFactory {
    public static final ValueFactory INSTANCE = new DefaultSupplier();

    /**
     * The value read from ListHolder.LIST is never used; the result comes only from
     * ResultFactory.create().
     */
    @Override
    public final Object supply() {
        // reads the shared list before creating the result
        List list = ListHolder.LIST;
        return ResultFactory.create();
    }
}
