package com.torrodex.decathlonconnect.screens.pairing.successfailure;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import unnamed.FirebaseAnalyticsManager;
import unnamed.PreferencesAppManager;
import unnamed.SuccessFailureActivity;

/**
 * Screen named by the dependency graph; holds the fields its injector sets.
 */
public class SwitchToConnectModeActivity extends SuccessFailureActivity {
    public FirebaseAnalyticsManager analytics;
    public PreferencesAppManager pairingManager;
    public UserConsentManager userConsentManager;
}
