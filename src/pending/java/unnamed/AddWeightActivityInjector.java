package unnamed;

import dagger.MembersInjector;

import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

public final class AddWeightActivityInjector implements MembersInjector<AddWeightActivity> {
    public static void injectViewModel(AddWeightActivity activity, AddWeightViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
