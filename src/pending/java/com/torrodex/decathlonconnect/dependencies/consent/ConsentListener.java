package com.torrodex.decathlonconnect.dependencies.consent;

import androidx.appcompat.app.b;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.didomi.sdk.Didomi;

import java.util.ArrayList;

import unnamed.fp0;
import unnamed.fp1;
import unnamed.wz1;
import unnamed.zz1;

/**
 * On each consent change, re-derives from the SDK's granted purposes and vendors whether each
 * Firebase feature may run.
 */
public final class ConsentListener extends fp1 {

    private final b activity;

    public ConsentListener(final b activity) {
        super();

        this.activity = activity;
    }


    @Override
    public void g(final fp0 consentChangedEvent) {
        super.g(consentChangedEvent);

        // Verify Preferences and take actions
        final Didomi didomi = Didomi.A();
        final ArrayList<UserConsentManager.Vendor> vendorsActives =
                new ArrayList<>();
        // Ids unknown to the Vendor enum are dropped, so an unrecognised vendor never enables a
        // feature.
        for (final String id : didomi.y()) {
            final UserConsentManager.Vendor purpose =
                    UserConsentManager.Vendor.Companion.findByKey(id);
            if (purpose != null) {
                vendorsActives.add(purpose);
            }
        }
        final ArrayList<UserConsentManager.Purpose> purposeActives =
                new ArrayList<>();
        for (final String id : didomi.x()) {
            final UserConsentManager.Purpose purpose =
                    UserConsentManager.Purpose.Companion.findByKey(id);
            if (purpose != null) {
                purposeActives.add(purpose);
            }
        }

        final FirebaseAnalytics firebaseAnalytics =
                FirebaseAnalytics.getInstance(activity);
        // Analytics collection needs all three purposes, Testing, ContentCustomisation and
        // Audience, as well as its vendor. Missing any one disables it.
        firebaseAnalytics.b(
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

        // Crash reporting needs only the Collection purpose and its vendor.
        wz1.a().e(
                purposeActives.contains(
                        UserConsentManager.Purpose.Collection
                ) &
                        vendorsActives.contains(
                                UserConsentManager.Vendor.FirebaseCrashlytics
                        )
        );

        final zz1 firebaseInappMessaging = zz1.e();
        final boolean active =
                purposeActives.contains(
                        UserConsentManager.Purpose.ContentCustomisation
                ) &
                        vendorsActives.contains(
                                UserConsentManager.Vendor.FirebaseInAppMessaging
                        );
        // The two calls receive opposite values from one flag, so they never both get true.
        firebaseInappMessaging.h(active);
        firebaseInappMessaging.j(!active);
    }
}
