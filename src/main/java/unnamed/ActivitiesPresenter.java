/*
 * Receives its collaborators through the constructor and a view through attachView. Only
 * openActivity does work, choosing between the view's two navigation calls from the tapped
 * activity's status. Pending activities open sport selection by their numeric database id. Other
 * activities open details after the current account's physical devices are mapped to UserDevice,
 * so the activity can name its device model.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

/**
 * Presenter of the sport activities list. The list itself is loaded by
 * HomeSportsListActivitiesViewModel; this presenter routes a tapped activity: one still pending
 * import goes to sport selection, a synced one to its details.
 */
public class ActivitiesPresenter {

    public final ActivityRepository activityRepository;
    public final DatabaseUserManager databaseUserManager;
    public final SynchronizationFlowManager synchronizationFlowManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final LinkdataRepository linkdataRepository;
    public final ChartDataMapper chartDataMapper;
    public final AccountProvider accountProvider;
    public final PreferencesAppManager preferencesAppManager;
    public final UserRecordLoader userRecordLoader;
    public final SchedulerProvider schedulerProvider;
    public final SportChoiceRepository sportChoiceRepository;
    public final PreferencesAppManager preferencesAppManager2;
    public final JobScheduler jobScheduler;
    public ActivitiesView view;

    public ActivitiesPresenter(ActivityRepository activityRepository, DatabaseUserManager databaseUserManager,
                               SynchronizationFlowManager synchronizationFlowManager, DatabaseDeviceManager databaseDeviceManager,
                               LinkdataRepository linkdataRepository, ChartDataMapper chartDataMapper,
                               AccountProvider accountProvider, PreferencesAppManager preferencesAppManager,
                               UserRecordLoader userRecordLoader, SchedulerProvider schedulerProvider,
                               SportChoiceRepository sportChoiceRepository, PreferencesAppManager preferencesAppManager2,
                               JobScheduler jobScheduler) {
        this.activityRepository = activityRepository;
        this.databaseUserManager = databaseUserManager;
        this.synchronizationFlowManager = synchronizationFlowManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.linkdataRepository = linkdataRepository;
        this.chartDataMapper = chartDataMapper;
        this.accountProvider = accountProvider;
        this.preferencesAppManager = preferencesAppManager;
        this.userRecordLoader = userRecordLoader;
        this.schedulerProvider = schedulerProvider;
        this.sportChoiceRepository = sportChoiceRepository;
        this.preferencesAppManager2 = preferencesAppManager2;
        this.jobScheduler = jobScheduler;
    }

    /**
     * Must be called before openActivity, which does nothing while view is null.
     */
    public void attachView(ActivitiesView view) {
        this.view = view;
    }

    /**
     * Nothing to start or stop: the list and its refreshes belong to the view model.
     */
    public void start() {
    }

    public void onStop() {
    }

    public void openActivity(IActivityLinkdata linkData) {
        // A missing view or activity is ignored silently, so a tap before attachView is dropped.
        if (view == null || linkData == null) {
            return;
        }
        // PENDING is checked first, so such activities never reach the device lookup. Their
        // database id is parsed as a long: "42" gives 42, and a null or non-numeric id throws
        // NumberFormatException.
        if (linkData.getStatus() == IActivityLinkdata.Status.PENDING) {
            // Not synced yet: its sport is chosen before it is imported.
            view.openSportSelection(Long.parseLong(linkData.getDatabaseId()));
            return;
        }
        // The device lookup is keyed by the current account id and mapped to UserDevice, so
        // getUserDevice can match against it.
        List<UserDevice> userDevices = LinkdataMapper.INSTANCE.toUserDevices(
                databaseDeviceManager.getPhysicalDevices(accountProvider.getAccountId()));
        UserDevice userDevice = linkData.getUserDevice(userDevices);
        // When no device matches, modelId is null; the position argument is always -1 from here.
        view.openActivityDetails(linkData.getId(), -1, userDevice != null ? userDevice.getModel() : null);
    }
}
