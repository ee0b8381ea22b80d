/*
 * Defines the consent purposes and vendors the app reacts to, each tied to its consent-platform
 * key, and starts consent handling. initConsent waits for the Didomi SDK to report it is ready,
 * then registers a ConsentListener and sets up the consent UI for the activity. Purpose and Vendor
 * each carry a Companion with findByKey. ConsentListener uses it to turn the enabled ids reported
 * by the SDK into constants.
 */
package com.torrodex.decathlonconnect.dependencies.consent;

import androidx.appcompat.app.AppCompatActivity;

import io.didomi.sdk.Didomi;

import kotlin.jvm.internal.Intrinsics;

public final class UserConsentManager {

    public enum Purpose {
        /**
         * Each key must equal exactly the id the SDK reports in its enabled-purpose list. If a key
         * differs in any character, findByKey finds nothing and that purpose is ignored.
         */
        Audience("mesurede-DEZKni38"),
        Collection("cookiesde-xZDHxVJL"),
        ContentCustomisation("personnali-DEF3yNaU"),
        Testing("nouvelles-t6EmP7Kn")
        ;

        private final String key;

        Purpose(final String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }

        public static Purpose[] allPurposes() {
            return new Purpose[] {
                    Audience,
                    Collection,
                    ContentCustomisation,
                    Testing
            };
        }

        /**
         * This static Companion instance gives Kotlin-style access, which is how ConsentListener
         * calls findByKey.
         */
        public static final Companion Companion = new Companion();
        public static final class Companion {
            public Companion() {
            }

            /**
             * The scan runs in declaration order and returns null, not a default, when nothing
             * matches, so callers must null-check as ConsentListener does.
             */
            public final Purpose findByKey(final String key) {
                for (final Purpose purpose : Purpose.values()) {
                    if (Intrinsics.areEqual(purpose.getKey(), key)) {
                        return purpose;
                    }
                }
                return null;
            }
        }
    }

    public enum Vendor {
        /**
         * Vendor keys include a "c:" prefix that purpose keys lack. findByKey compares the whole
         * string, so the id passed in must include the prefix.
         */
        FirebaseAnalytics("c:firebasea-8zY9M4dh"),
        FirebaseCrashlytics("c:firebasec-cRjZg9jb"),
        FirebaseInAppMessaging("c:firebasem-E4VYCN9Q")
        ;

        private final String key;

        Vendor(final String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }

        public static Vendor[] allVendors() {
            return new Vendor[] {
                    FirebaseAnalytics,
                    FirebaseCrashlytics,
                    FirebaseInAppMessaging
            };
        }

        public static final Companion Companion = new Companion();
        public static final class Companion {
            public Companion() {
            }

            /**
             * The lookup rule is the same as for Purpose: an exact string match returns the
             * constant, and anything else returns null.
             */
            public final Vendor findByKey(final String key) {
                for (final Vendor purpose : Vendor.values()) {
                    if (Intrinsics.areEqual(purpose.getKey(), key)) {
                        return purpose;
                    }
                }
                return null;
            }
        }
    }

    /**
     * The listener is built up front. It and the activity are registered only once the SDK signals
     * it is ready through onReady, so neither is touched before initialisation.
     */
    public final void initConsent(final AppCompatActivity activity) throws Exception {
        final ConsentListener eventListener = new ConsentListener(activity);
        Didomi.getInstance().onReady(() -> registerListeners(eventListener, activity));
    }

    @SuppressWarnings("LocalVariableNamingConvention")
    private static void registerListeners(final ConsentListener eventListener, final AppCompatActivity activity) {
        // The listener is registered before setupUI(activity) runs, so the listener is already in place
        // before anything setupUI triggers.
        Didomi.getInstance().addEventListener(eventListener);
        Didomi.getInstance().setupUI(activity);
    }
}
