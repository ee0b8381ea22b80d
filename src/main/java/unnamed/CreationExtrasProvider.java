package unnamed;



import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 $extrasProducer;
    public final Fragment $this_viewModels;

    public CreationExtrasProvider(Function0 action0, Fragment fragment) {
        super(0);
        this.$extrasProducer = action0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 action0 = this.$extrasProducer;
        // Falls back to the activity's default extras when no producer is given or it yields null;
        // this dialog always passes null.
        if (action0 == null || (creationExtras = (CreationExtras) action0.invoke()) == null) {
            creationExtras = this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras();
        }

        return creationExtras;
    }
}
