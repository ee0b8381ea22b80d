/*
 * A fragment with thirteen public fields that are set from outside and no behaviour of its own.
 * Each field stays null until it is assigned, so any code that reads them must run after that
 * assignment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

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
