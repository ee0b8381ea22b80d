package unnamed;


import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;

public final class AddWeightActivityInjector {
    public static void injectViewModel(AddWeightActivity activity, AddWeightViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
