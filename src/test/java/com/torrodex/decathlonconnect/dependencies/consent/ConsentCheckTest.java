package com.torrodex.decathlonconnect.dependencies.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;

import io.didomi.sdk.Didomi;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A screen checks the consent each time it is resumed: the consent platform, ready since the
 * Application started it, gets a listener that applies the user's choices to the gated SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentCheckTest {

    @Test
    public void eachResumeHandsTheConsentPlatformAListener() throws Exception {
        // The consent platform lives as long as the process: forget the listeners of earlier screens
        Field field = Didomi.class.getDeclaredField("eventListeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(Didomi.getInstance());
        listeners.clear();

        ActivityController<ConnectionActivity> screen = Robolectric.buildActivity(ConnectionActivity.class).create().start();
        assertEquals(0, listeners.size());

        screen.resume();
        assertEquals(1, listeners.size());
        assertTrue(listeners.get(0) instanceof ConsentListener);

        screen.pause().resume();
        assertEquals(2, listeners.size());
    }

    @Test
    public void aConsentChangeTurnsCrashReportingOnOnlyWithTheCollectionPurposeAndItsVendor() throws Exception {
        // Firebase is process-wide and outlives each test's Application: start it with this one's
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(ConnectionActivity.class).create().start().resume();
        Set<String> collection = Collections.singleton(UserConsentManager.Purpose.Collection.getKey());
        Set<String> crashlytics = Collections.singleton(UserConsentManager.Vendor.FirebaseCrashlytics.getKey());
        // Crashlytics keeps the choice in its own preferences, read again at the next start
        SharedPreferences crashReporting = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);

        Didomi.getInstance().updateUserStatus(collection, null, crashlytics, null, null, null, null, null, true);
        assertTrue(crashReporting.getBoolean("firebase_crashlytics_collection_enabled", false));

        Didomi.getInstance().updateUserStatus(null, collection, null, null, null, null, null, null, true);
        assertFalse(crashReporting.getBoolean("firebase_crashlytics_collection_enabled", true));
    }
}
