/*
 * Dagger members injector that sets the viewModel field of an AddWeightActivity to a value taken
 * from the provider on every injectMembers call. The static helper lets the same field be set
 * directly without a provider.
 */
package unnamed;


import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddWeightActivityInjector implements MembersInjector<AddWeightActivity> {
    private final Provider<AddWeightViewModel> viewModelProvider;

    public AddWeightActivityInjector(Provider<AddWeightViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(AddWeightActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(AddWeightActivity activity, AddWeightViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
