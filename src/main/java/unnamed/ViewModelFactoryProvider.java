/*
 * Supplies the ViewModel factory for a fragment by taking the default factory of its host
 * activity, so ViewModels are built the same way the activity builds them.
 */
package unnamed;



import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $this_viewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is.
        return this.$this_viewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
}
