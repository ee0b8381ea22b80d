/*
 * Keeps per-user account state in the private SharedPreferences file PREFERENCES_USER: a stored
 * profile string that serves as both key and account id, two terms-acceptance flags, per-tag
 * notification opt-ins and the first-connection setup flags. Each method opens that file itself,
 * and each write uses its own editor finished with apply, so the in-memory value changes at once
 * while the disk write happens in the background. createLogoutAction chains three of the clearing
 * writers into a Completable.
 */
package unnamed;

import io.reactivex.CompletableObserver;

import io.reactivex.Completable;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AccountProvider implements KeyProvider {
    public final Application application;

    public AccountProvider(Application application) {
        this.application = application;
    }

    /**
     * Nothing runs until subscription, and each subscribe repeats the work. Both terms flags are
     * removed and the profile is set to null, which SharedPreferences treats as removing the key,
     * so getKey then returns the empty string. onComplete fires as soon as the three apply calls
     * return.
     */
    public Completable createLogoutAction() {
        return new Completable() {
            @Override
            public void subscribeActual(CompletableObserver observer) {
                AccountProvider.this.clearCguValidation();
                AccountProvider.this.clearPrivacyValidation();
                AccountProvider.this.setUserProfile(null);
                observer.onComplete();
            }
        };
    }

    @Override
    public String getKey() {
        // Returns the empty string, not null, when no profile is stored.
        return application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).getString("PREF_USER_PROFILE", "");
    }

    public boolean hasValidatedTerms() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE);
        // Tests only that both keys exist, so a flag saved as false still counts here;
        // isTermsValidated reads the stored values instead.
        return sharedPreferences.contains("pref_has_validated_cgu") && sharedPreferences.contains("pref_has_validated_privacy_notice");
    }

    public void clearCguValidation() {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.remove("pref_has_validated_cgu");
        editor.apply();
    }

    public void clearPrivacyValidation() {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.remove("pref_has_validated_privacy_notice");
        editor.apply();
    }

    public void allowNotificationFor(String tag) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        // The key is the prefix plus the tag, e.g. tag "news" gives
        // pref_allow_notification_for_news. Later reads check only that this key is present, so
        // the stored true value itself is never consulted.
        editor.putBoolean("pref_allow_notification_for_" + tag, true);
        editor.apply();
    }

    public void revokeNotificationFor(String tag) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.remove("pref_allow_notification_for_" + tag);
        editor.apply();
    }

    public boolean hasCompletedFirstConnection() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE);
        boolean firstConnectWithTutorial = sharedPreferences.getBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_TUTORIAL", false);
        // The tutorial flag alone is enough. Without it, both the height and the weight flags must
        // be true, and a missing key reads as false.
        if (firstConnectWithTutorial)
        {
            return true;
        }

        return sharedPreferences.getBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_HEIGHT_SETUP", false)
                && sharedPreferences.getBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_WEIGHT_SETUP", false);
    }

    public boolean isTermsValidated() {
        SharedPreferences sharedPreferences = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("pref_has_validated_cgu", false)
                && sharedPreferences.getBoolean("pref_has_validated_privacy_notice", false);
    }

    public boolean isNotificationDisabledFor(String tag) {
        return !this.hasNotificationSetFor(tag);
    }

    public boolean hasNotificationSetFor(String tag) {
        // Presence test only, matching allowNotificationFor storing a value and
        // revokeNotificationFor removing the key.
        return application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).contains("pref_allow_notification_for_" + tag);
    }

    public void setUserProfile(String profile) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.putString("PREF_USER_PROFILE", profile);
        editor.apply();
    }

    public void setHeightSetupCompleted(boolean enable) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_HEIGHT_SETUP", enable);
        editor.apply();
    }

    public void setFirstConnectionSetupCompleted(boolean enable) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        // Sets the height and weight flags in one editor, so both change together under a single
        // apply.
        editor.putBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_HEIGHT_SETUP", enable);
        editor.putBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_WEIGHT_SETUP", enable);
        editor.apply();
    }

    public void setWeightSetupCompleted(boolean enable) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.putBoolean("PREF_USER_FIRSTCONNECTION_HAS_COMPLETED_WEIGHT_SETUP", enable);
        editor.apply();
    }

    /**
     * Stores the value itself, so setCguValidated(false) keeps the key present: isTermsValidated
     * turns false, while hasValidatedTerms stays true if the privacy key also exists.
     */
    public void setCguValidated(boolean enable) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pref_has_validated_cgu", enable);
        editor.apply();
    }

    public void setPrivacyNoticeValidated(boolean enable) {
        SharedPreferences.Editor editor = application.getSharedPreferences("PREFERENCES_USER", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pref_has_validated_privacy_notice", enable);
        editor.apply();
    }

    /**
     * The account's Linkdata id, as the Sports-Tracking-Data service returned it (v2/me); the same
     * key as getKey, so empty until the account info has been fetched and again after logout.
     */
    public String getAccountId() {
        return getKey();
    }

    public void setAccountId(String accountId) {
        setUserProfile(accountId);
    }

    /**
     * The same Linkdata id, under the name the sync code reads it.
     */
    public String getUserLdid() {
        return getAccountId();
    }
}
