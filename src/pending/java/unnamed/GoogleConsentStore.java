/*
 * Writes the IAB TCF additional-consent string for Google into SharedPreferences under
 * IABTCF_AddtlConsent. The constructor reads the consent source from the app configuration once.
 * saveAddtlConsent writes only when the google vendor exists, is enabled and is among the required
 * vendors. It then picks the enabled or disabled value from the TCF consent settings, based on the
 * vendor status reported by the consent manager. readAddtlConsent reads the same key back and
 * returns null when it was never written.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import io.didomi.sdk.ConsentStatus;

public final class GoogleConsentStore {
    public static final Companion companion = new Companion(null);
    public final VendorRepository vendorRepository;
    public final ConsentSource configuration;

    public GoogleConsentStore(ConfigurationRepository configurationRepository, VendorRepository vendorRepository) {
        Intrinsics.checkNotNullParameter(configurationRepository, "configurationRepository");
        Intrinsics.checkNotNullParameter(vendorRepository, "vendorRepository");
        this.vendorRepository = vendorRepository;
        // Read once here, so configuration changes after construction are not seen; a null source
        // is handled later by skipping the write.
        this.configuration = configurationRepository.getAppConfiguration().getApp().getVendors().getConsentSource();
    }

    public final boolean isGoogleEnabled() {
        VendorItem vendorById = this.vendorRepository.getVendorById("google");
        // All three conditions must hold; for example, an enabled vendor that is not in the
        // required list still yields false.
        return vendorById != null && vendorById.isEnabled() && this.vendorRepository.getRequiredVendors().contains(vendorById);
    }

    public final String readAddtlConsent(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        return sharedPreferences.getString("IABTCF_AddtlConsent", null);
    }

    public final void saveAddtlConsent(SharedPreferences preferences, DidomiConsentManager consentRepository) {
        String addtlConsent;
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(consentRepository, "consentRepository");
        // When Google is not an enabled required vendor, nothing is written and any value already
        // stored stays as it was.
        if (!isGoogleEnabled()) {
            return;
        }
        ConsentSource consentSource = this.configuration;
        if (consentSource != null) {
            TcfConsent tcfConsent = consentSource.getTcfConsent();
            if (tcfConsent != null) {
                // Any status other than ENABLE selects the disabled value.
                if (consentRepository.getVendorStatus("google") == ConsentStatus.ENABLE) {
                    addtlConsent = tcfConsent.getEnabledValue();
                } else {
                    addtlConsent = tcfConsent.getDisabledValue();
                }
            } else {
                addtlConsent = null;
            }
        } else {
            addtlConsent = null;
        }
        // A missing consent source, missing TCF settings or a null configured value all end here
        // without writing.
        if (addtlConsent == null) {
            return;
        }
        // apply() saves to memory at once and writes to disk in the background, so no success
        // result comes back.
        preferences.edit().putString("IABTCF_AddtlConsent", addtlConsent).apply();
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
