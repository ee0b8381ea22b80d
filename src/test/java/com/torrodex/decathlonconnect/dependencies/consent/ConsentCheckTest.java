/*
 * Builds a ConnectionActivity, turns Crashlytics collection on, then passes a consent-changed
 * event to a ConsentListener for that screen. It checks that the collection flag stored in
 * Crashlytics' preferences is now false.
 */
package com.torrodex.decathlonconnect.dependencies.consent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;

import io.didomi.sdk.events.ConsentChangedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The consent listener a screen hands to the consent platform applies the user's choices to the
 * gated SDKs: crash reporting runs only with the collection purpose and its vendor.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentCheckTest {

    @Test
    public void aConsentChangeWithoutTheCollectionPurposeTurnsCrashReportingOff() {
        // Firebase is process-wide and outlives each test's Application: start it with this one's
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        ConnectionActivity screen = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        // Crashlytics keeps the choice in its own preferences, read again at the next start
        SharedPreferences crashReporting = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        // Collection is forced on first, so a later false can only come from the listener.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // The default false here means the assertion holds only once the key has actually been
        // written as true.
        assertTrue(crashReporting.getBoolean("firebase_crashlytics_collection_enabled", false));

        // The event is a bare one; the listener acts on the consent state, which here lacks the
        // collection purpose.
        new ConsentListener(screen).consentChanged(new ConsentChangedEvent());

        // The default is true here, so the assertion passes only if the key is written as false,
        // not if it is removed.
        assertFalse(crashReporting.getBoolean("firebase_crashlytics_collection_enabled", true));
    }
}
