package unnamed;


import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Supplier<ViewModelStore> {

    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override // unnamed.Supplier
    public final ViewModelStore get() {
        return ViewModelLazies.storeOwnerOf(this.ownerLazy).getViewModelStore();
    }
}
