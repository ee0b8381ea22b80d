/*
 * Exposes one shared Flags source. The constructor wraps a supplier of a single DefaultFlags
 * object, get delegates to that supplier, and isEnabled reads the flag through INSTANCE.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier<Flags> {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    public final ValueSupplier<Flags> provider;

    public SingletonProvider() {
        ValueSupplier supplier = SupplierUtils.ofInstance(new DefaultFlags());
        provider = SupplierUtils.wrap(supplier);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final Flags get() {
        return provider.get();
    }
}
