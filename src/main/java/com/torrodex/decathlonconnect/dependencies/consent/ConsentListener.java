/*
 * Reacts to consent changes reported by the Didomi SDK by switching Firebase Analytics,
 * Crashlytics and In-App Messaging collection on or off. On each event it reads the currently
 * enabled vendor and purpose ids and maps them to UserConsentManager enums. It then sets each
 * Firebase flag as a conjunction of the required purposes and that tool's vendor. The flags are
 * recomputed from the full current state every time, so withdrawing any required consent turns the
 * matching collection off on the next event.
 */
package com.torrodex.decathlonconnect.dependencies.consent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;

import io.didomi.sdk.events.ConsentChangedEvent;
import io.didomi.sdk.events.EventListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

public final class ConsentListener extends EventListener {

    /**
     * The activity is used only as the Context for FirebaseAnalytics.getInstance.
     */
    private final AppCompatActivity activity;

    public ConsentListener(final AppCompatActivity activity) {
        super();

        this.activity = activity;
    }


    @Override
    public void consentChanged(final ConsentChangedEvent consentChangedEvent) {
        super.consentChanged(consentChangedEvent);

        // Verify Preferences and take actions
        final Didomi didomi = Didomi.getInstance();
        final ArrayList<UserConsentManager.Vendor> vendorsActives =
                new ArrayList<>();
        // Ids with no matching Vendor make findByKey return null and are skipped, so only known
        // vendors end up in the list.
        for (final String id : didomi.getEnabledVendorIds()) {
            final UserConsentManager.Vendor purpose =
                    UserConsentManager.Vendor.Companion.findByKey(id);
            if (purpose != null) {
                vendorsActives.add(purpose);
            }
        }
        final ArrayList<UserConsentManager.Purpose> purposeActives =
                new ArrayList<>();
        // Purpose ids are filtered the same way; unknown purpose ids have no effect on any flag.
        for (final String id : didomi.getEnabledPurposeIds()) {
            final UserConsentManager.Purpose purpose =
                    UserConsentManager.Purpose.Companion.findByKey(id);
            if (purpose != null) {
                purposeActives.add(purpose);
            }
        }

        final FirebaseAnalytics firebaseAnalytics =
                FirebaseAnalytics.getInstance(activity);
        // Analytics needs all three purposes, Testing, ContentCustomisation and Audience, plus its
        // vendor. For example, with Audience withdrawn the flag becomes false. The
        // non-short-circuit & runs every contains call but gives the same result as &&.
        firebaseAnalytics.setAnalyticsCollectionEnabled(
                purposeActives.contains(
                        UserConsentManager.Purpose.Testing
                ) &
                        purposeActives.contains(
                                UserConsentManager.Purpose.ContentCustomisation
                        ) &
                        purposeActives.contains(
                                UserConsentManager.Purpose.Audience
                        ) &
                        vendorsActives.contains(
                                UserConsentManager.Vendor.FirebaseAnalytics
                        )
        );

        // Crashlytics needs only the Collection purpose and its own vendor.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(
                purposeActives.contains(
                        UserConsentManager.Purpose.Collection
                ) &
                        vendorsActives.contains(
                                UserConsentManager.Vendor.FirebaseCrashlytics
                        )
        );

        final FirebaseInAppMessaging firebaseInappMessaging = FirebaseInAppMessaging.getInstance();
        final boolean active =
                purposeActives.contains(
                        UserConsentManager.Purpose.ContentCustomisation
                ) &
                        vendorsActives.contains(
                                UserConsentManager.Vendor.FirebaseInAppMessaging
                        );
        firebaseInappMessaging.setAutomaticDataCollectionEnabled(active);
        // When messaging is inactive, messages are also suppressed, so data collection and display
        // switch together.
        firebaseInappMessaging.setMessagesSuppressed(!active);
    }
}
