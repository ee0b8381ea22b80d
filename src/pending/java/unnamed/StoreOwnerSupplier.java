package unnamed;


import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Supplier<ViewModelStoreOwner> {

    public final Supplier supplier;

    public StoreOwnerSupplier(Supplier supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override // unnamed.Supplier
    public final ViewModelStoreOwner get() {
        return (ViewModelStoreOwner) this.supplier.get();
    }
}
