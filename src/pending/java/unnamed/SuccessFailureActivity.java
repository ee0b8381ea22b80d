package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class SuccessFailureActivity extends AppCompatActivity {
    public FirebaseAnalyticsManager analytics;
    public PreferencesAppManager pairingManager;
    public UserConsentManager userConsentManager;
    public SuccessFailureViewModel viewModel;
    public NotificationScheduler appNavigator;
    public DatabaseDeviceManager deviceRepository;
    public DatabaseUserManager sessionRepository;
    public AccountProvider userRepository;
    public ZendeskSupportManager supportHelper;
}
