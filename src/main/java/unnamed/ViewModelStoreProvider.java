/*
 * Supplies the ViewModelStore of a fragment's host activity, which scopes the ViewModel to the
 * activity instead of the fragment.
 */
package unnamed;




import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // Because the activity's store is returned, every fragment of that activity asking for the
        // same class gets one shared instance.
        return this.$this_viewModels.requireActivity().getViewModelStore();
    }
}
