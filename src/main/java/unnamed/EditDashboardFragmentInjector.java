/*
 * Sets the fragment's presenter field from a Provider of DashboardConfigContract, calling get()
 * once per injection.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard.EditDashboardFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditDashboardFragmentInjector implements MembersInjector<EditDashboardFragment> {
    private final Provider<DashboardConfigContract> editDashboardViewModelProvider;

    public EditDashboardFragmentInjector(Provider<DashboardConfigContract> editDashboardViewModelProvider) {
        this.editDashboardViewModelProvider = editDashboardViewModelProvider;
    }

    @Override
    public void injectMembers(EditDashboardFragment instance) {
        injectEditDashboardViewModel(instance, editDashboardViewModelProvider.get());
    }

    public static void injectEditDashboardViewModel(EditDashboardFragment instance, DashboardConfigContract dashboardConfigContract) {
        // Writes the presenter field with no null check. The method is static, so it can be called
        // without a Provider or an instance of this class.
        instance.presenter = dashboardConfigContract;
    }
}
