/*
 * Function0 that returns the view model store of the lazily resolved owner. The store is asked for
 * again on each invoke, but the owner is resolved only once.
 */
package unnamed;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override // unnamed.Function0
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
