package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard.EditDashboardFragment;

/**
 * Sets the injected fields of EditDashboardFragment; each call overwrites the field.
 */
public final class EditDashboardFragmentInjector {

    public static void injectEditDashboardViewModel(EditDashboardFragment instance, DashboardConfigContract dashboardConfigContract) {
        instance.presenter = dashboardConfigContract;
    }
}
