package unnamed;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class DailyDetailsActivity extends AppCompatActivity {
    public FirebaseAnalyticsManager analytics;
    public PreferencesAppManager pairingManager;
    public UserConsentManager userConsentManager;
    public DailyDetailsViewModel viewModel;
}
