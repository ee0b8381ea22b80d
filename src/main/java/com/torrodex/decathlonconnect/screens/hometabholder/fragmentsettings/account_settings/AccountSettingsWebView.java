/*
 * An AppCompatActivity with no behaviour of its own, holding public fields for analytics, app
 * preferences, user consent and the auth interceptor; nothing in this class assigns them.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import unnamed.AuthInterceptor;
import unnamed.FirebaseAnalyticsManager;
import unnamed.PreferencesAppManager;
import androidx.appcompat.app.AppCompatActivity;

public class AccountSettingsWebView extends AppCompatActivity {
    public FirebaseAnalyticsManager analytics;
    public PreferencesAppManager pairingManager;
    public UserConsentManager userConsentManager;
    public AuthInterceptor authTokenProvider;
}
