/*
 * Supplies the CreationExtras used when a ViewModel is created for a fragment, preferring an
 * optional producer and otherwise falling back to the host activity's default extras.
 */
package unnamed;



import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 extrasProducer;
    public final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        // A null producer and a producer that returns null both fall through to the activity; with
        // the null producer passed by the watchface dialog, the activity's extras are always used,
        // and requireActivity throws if the fragment is not attached.
        if (producer == null || (creationExtras = (CreationExtras) producer.invoke()) == null) {
            creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        return creationExtras;
    }
}
