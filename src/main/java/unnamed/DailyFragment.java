package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DailyFragment extends Fragment {
    public HomeDailyViewModel homeDailyViewModel;
    public PreferencesAppManager pairingManager;
    public DailyWidgetsProvider dailyWidgetsProvider;
    public DatabaseUserManager sessionRepository;
    public DatabaseDeviceManager deviceRepository;
    public DatabaseActivitiesManager bodyRepository;
    public LinkdataRepository measurementRepository;
    public AccountProvider userRepository;
    public FavoriteDeviceChecker deviceConnectionManager;
    public BluetoothService bluetoothStateProvider;
    public FirmwareUpgradeController deviceSyncManager;
    public SchedulerProvider networkMonitor;
    public FirebaseAnalyticsManager analytics;
}
