/*
 * An AppCompatActivity with no behaviour of its own, holding public fields for analytics, app
 * preferences, user consent and a SamsungHealthViewModel; nothing in this class assigns them.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.PreferencesAppManager;
import unnamed.SamsungHealthViewModel;
import androidx.appcompat.app.AppCompatActivity;

public class SamsungHealthPermissionsActivity extends AppCompatActivity {
    public FirebaseAnalyticsManager analytics;
    public PreferencesAppManager pairingManager;
    public UserConsentManager userConsentManager;
    public SamsungHealthViewModel viewModel;
}
