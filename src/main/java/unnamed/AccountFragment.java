package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import androidx.fragment.app.Fragment;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class AccountFragment extends Fragment {
    public AccountViewModel accountViewModel;
    public PreferencesAppManager pairingManager;
    public ZendeskSupportManager supportHelper;
    public FirebaseAnalyticsManager analytics;
    public UserConsentManager userConsentManager;
    public NotificationScheduler appNavigator;
    public LoginViewModel eventRepository;
}
