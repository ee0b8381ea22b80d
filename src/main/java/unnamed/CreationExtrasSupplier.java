/*
 * Supplies the CreationExtras used when the fragment's view model is built. An explicit supplier
 * is tried first. If it is null or returns null, the owner's default extras are used, and
 * CreationExtras.Empty is the last fallback. The owner comes from a lazy shared with the store and
 * factory suppliers.
 */
package unnamed;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasSupplier;

    public final Lazy ownerLazy;

    public CreationExtrasSupplier(Function0 supplier, Lazy lazy) {
        // Zero is the arity passed to the Kotlin Lambda base, since invoke takes no arguments.
        super(0);
        this.extrasSupplier = supplier;
        this.ownerLazy = lazy;
    }

    @Override // unnamed.Function0
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 supplier = this.extrasSupplier;
        // DailyHeartRateFragment passes null here, so for that fragment the owner's extras are
        // always used.
        if (supplier != null) {
            creationExtras = (CreationExtras) supplier.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the lazy resolves the owner on first use, and later calls reuse the same owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            // An owner without a default factory gets empty extras rather than null.
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
