/*
 * Obtains an ItemListener from the supplier and passes it through
 * ClientPreconditions.checkNonNullProvides.
 */
package unnamed;

public final class PrimitiveKeyConverter implements BindingFactory<ItemListener> {
    public static ItemListener convert(ListenerSupplier supplier) {
        return ClientPreconditions.checkNonNullProvides(supplier.get());
    }
}
