package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;

/**
 * Supplies the activity's view model store, so view models outlive this fragment's own store.
 */
public final class ViewModelStoreProducer extends Lambda<lh9> implements Function0<lh9> {
    public final Fragment fragment;

    public ViewModelStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final lh9 b() {
        // requireActivity() throws while the fragment is not attached.
        lh9 viewModelStore = this.fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
