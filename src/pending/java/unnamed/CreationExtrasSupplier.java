package unnamed;


import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Supplier<CreationExtras> {

    public final Supplier extrasSupplier;

    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Supplier supplier, Lazy lazy) {
        super(0);
        this.extrasSupplier = supplier;
        this.ownerLazy = lazy;
    }

    @Override // unnamed.Supplier
    public final CreationExtras get() {
        CreationExtras creationExtras;
        Supplier supplier = this.extrasSupplier;
        if (supplier != null) {
            creationExtras = (CreationExtras) supplier.get();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner owner = ViewModelLazies.storeOwnerOf(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
