package unnamed;


import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

/**
 * Supplies the host activity's ViewModelStore, so the view model is shared with the activity and
 * other fragments in it.
 */
public final class ActivityViewModelStoreProvider extends LambdaBase<ModelStore> implements ValueProducer<ModelStore> {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ModelStore invoke() {
        // requireActivity throws if the fragment is not attached, so call this only while
        // attached.
        ModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
