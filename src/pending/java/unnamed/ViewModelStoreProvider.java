package unnamed;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreProvider extends sc4<lh9> implements Action3<lh9> {
    public final Fragment $this_viewModels;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final lh9 b() {
        // Uses the activity's store, not the fragment's, so the view model outlives this fragment.
        lh9 viewModelStore = this.$this_viewModels.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
