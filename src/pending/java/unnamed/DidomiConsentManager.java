/*
 * Keeps the user's consent token in consentState and answers purpose and vendor status queries
 * from it. The constructor first computes consentedIds, ids reported as enabled whatever the token
 * says, then loads the token saved in SharedPreferences, falling back to a new default token that
 * is saved at once when loading fails. Updates strip consentedIds from the purpose sets, apply the
 * rest to the token and save only on change. saveConsent writes the token JSON, then TCF data,
 * then additional consent, in three separately guarded steps.
 */
package unnamed;

import android.content.SharedPreferences;

import io.didomi.sdk.ConsentStatus;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DidomiConsentManager {

    /**
     * Status methods read this without null checks; the constructor sets it either from
     * preferences or through initializeDefaultConsent.
     */
    public DidomiToken consentState;
    public SharedPreferences preferences;
    public VendorRepository dataProvider;
    public ConfigurationRepository configProvider;
    public LocalizedTextManager userStatusProvider;
    public GoogleConsentStore googleConsentStore;
    public EventSink eventSink;
    public TcfHelper tcfHelper;

    /**
     * Ids that are always treated as enabled.
     */
    public Set<String> consentedIds;

    public DidomiConsentManager(SharedPreferences preferences,
                                VendorRepository dataProvider,
                                ConfigurationRepository configProvider,
                                EventSink eventSink,
                                TcfHelper tcfHelper,
                                LocalizedTextManager userStatusProvider) {
        this.preferences = preferences;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.eventSink = eventSink;
        this.tcfHelper = tcfHelper;
        this.userStatusProvider = userStatusProvider;
        // Created before the token is loaded because the fallback path saves through saveConsent,
        // which uses googleConsentStore.
        this.googleConsentStore = new GoogleConsentStore(configProvider, dataProvider);
        // Runs outside the try below, so a configuration failure here escapes the constructor
        // instead of falling back to a default token.
        consentedIds = loadVendorIds(configProvider, dataProvider);

        // Any failure here, whether from the config lookup, parsing, a TCF version mismatch or
        // expiry, ends in a fresh default token.
        try {
            ConsentConfig config = this.configProvider.getConfig();
            // The config values map in order to the debug minimum date, the first expiry limit and
            // the denied-choices limit of isTokenExpired.
            consentState = loadTokenFromPreferences(
                tcfHelper.getVersion(),
                config.getUser().getMinimumConsentDate(),
                config.getApp().getConsentDuration(),
                config.getApp().getDeniedConsentDuration()
            );

        } catch (Exception e) {
            initializeDefaultConsent();
        }
    }

    /**
     * consentedIds win over the token, so a purpose disabled in the token still reads ENABLE if it
     * is listed there.
     */
    public ConsentStatus getConsentStatus(String purposeId) {
        // check if the purpose is consented
        if (isInConsentedIds(purposeId)) {
            return ConsentStatus.ENABLE;
        }
        return consentState.getPurposeConsent(purposeId);
    }

    /**
     * Keeps the ids of repository purposes that appear both in the app vendor id list and among
     * the config item ids; for example, vendor ids {a,b}, item ids {b,c} and purposes {a,b,c} give
     * {b}. As a side effect, the kept purposes become the repository's required purposes.
     */
    public final Set<String> loadVendorIds(ConfigurationRepository configProvider, VendorRepository appVendorsRepo) {
        Set<String> appVendorIds = new HashSet<>(configProvider
                .getConfig()
                .getApp()
                .getVendorIds()
        );

        // With no app vendor ids, this returns early and leaves the repository's required purposes
        // untouched.
        if (appVendorIds.size() == 0) {
            return new HashSet<>();
        }

        Set<Purpose> appPurposes = appVendorsRepo.getPurposes();
        Set<String> configVendorIds = new HashSet<>();

        for (ConfigItem item : configProvider.getConfig().getApp().getConfigItems()) {
            configVendorIds.add(item.getId());
        }

        Set<Purpose> consentedPurposes = new HashSet<>();
        for (Purpose purpose : appPurposes) {
            final String purposeId = purpose.getId();
            if (appVendorIds.contains(purposeId) && configVendorIds.contains(purposeId)) {
                consentedPurposes.add(purpose);
            }
        }

        appVendorsRepo.setRequiredPurposes(consentedPurposes);
        Set<String> vendorIds = new HashSet<>();
        for (Purpose consentedPurpose : consentedPurposes) {
            vendorIds.add(consentedPurpose.getId());
        }
        return vendorIds;
    }

    /**
     * Stamps the current TCF version on the token first, so that a later loadTokenFromPreferences
     * accepts it. Each of the three writes has its own try, so a failure is only logged and the
     * later writes still run.
     */
    public void saveConsent(
            SharedPreferences sharedPreferences,
            DidomiToken token,
            CacheSettings didomiApp,
            List<PublisherRestriction> publisherRestrictions,
            String consentString
    ) {
        token.setTcfVersion(tcfHelper.getVersion());

        try {
            String didomiTokenString = token.toJson().toString();
            // apply() updates the in-memory preferences at once and writes them to disk
            // asynchronously.
            sharedPreferences.edit().putString("Didomi_Token", didomiTokenString).apply();
        } catch (Exception ex) {
            Logger4.error("Unable to save the Didomi token to shared preferences", ex);
        }

        try {
            tcfHelper.save(
                    sharedPreferences,
                    didomiApp.getContent(),
                    didomiApp.getVersion(),
                    token,
                    configProvider.getConfig(),
                    didomiApp,
                    publisherRestrictions,
                    consentString
            );
        } catch (Throwable throwable) {
            Logger4.error("Unable to store TCF consent information to device", throwable);
        }

        try {
            googleConsentStore.saveAddtlConsent(sharedPreferences, this);
        } catch (Throwable throwable) {
            Logger4.error("Unable to store Google additional consent information to device", throwable);
        }
    }

    /**
     * A token is expired when it has no consent date, when that date precedes the debug minimum
     * date, when its age exceeds expiresAfterDays, or under the denied-choices rule below.
     */
    public final boolean isTokenExpired(
            DidomiToken token,
            Date debugMinimumConsentDate,
            long expiresAfterDays,
            long expiresAfterSeconds
    ) {
        final Date consentDate = token.getConsentDate();

        if (consentDate == null) return true;

        if (debugMinimumConsentDate != null &&
                token.getConsentDate().before(debugMinimumConsentDate)) {
            return true;
        }
        // Whole seconds since the consent date, truncated.
        long age = (System.currentTimeMillis() - token.getConsentDate().getTime()) / 1000;
        if (age > expiresAfterDays) return true;

        // This rule applies only to tokens with denied choices and only when the limit is
        // positive; a limit of 0 turns it off.
        return expiresAfterSeconds > 0 && age > expiresAfterSeconds && token.hasDeniedChoices();
    }

    /**
     * Looks the id up as a vendor: an unknown id gives UNKNOWN, an always-enabled one gives
     * ENABLE, and anything else gives the token's vendor consent, which may itself be UNKNOWN.
     */
    public ConsentStatus getPurposeStatus(String purposeId) {
        VendorItem vendor = dataProvider.getVendor(purposeId);
        if (vendor == null) {
            return ConsentStatus.UNKNOWN;
        }

        if (vendor.isAlwaysEnabled()) return ConsentStatus.ENABLE;

        return consentState.getVendorConsent(purposeId);
    }

    /**
     * Returns ENABLE only when the vendor is always enabled, or when the token enables it and
     * every purpose of the vendor reads ENABLE through getConsentStatus. For example, vendor
     * ENABLE with p1 ENABLE and p2 UNKNOWN gives DISABLE, and a token UNKNOWN for the vendor also
     * gives DISABLE, not UNKNOWN.
     */
    public ConsentStatus getVendorStatus(String vendorId) {
        VendorItem v = dataProvider.getVendor(vendorId);
        if (v == null) {
            return ConsentStatus.UNKNOWN;
        }

        if (v.isAlwaysEnabled()) {
            return ConsentStatus.ENABLE;
        }

        if (consentState.getVendorConsent(vendorId) != ConsentStatus.ENABLE) {
            return ConsentStatus.DISABLE;
        }

        for (String purposeId : v.getPurposeIds()) {
            if (getConsentStatus(purposeId) != ConsentStatus.ENABLE) {
                return ConsentStatus.DISABLE;
            }
        }

        return ConsentStatus.ENABLE;
    }

    /**
     * Only an explicit DISABLE in the token's legitimate-interest state yields DISABLE, and
     * UNKNOWN there maps to ENABLE. So UNKNOWN is returned only for an id the repository has no
     * purpose for.
     */
    public ConsentStatus getLegacyVendorStatus(String vendorId) {
        if (dataProvider.getPurpose(vendorId) == null) {
            return ConsentStatus.UNKNOWN;
        }

        // When legacy consent is disabled in configuration, every known purpose reads ENABLE.
        if (configProvider.isLegacyConsentDisabled()) {
            return ConsentStatus.ENABLE;
        }

        if (isInConsentedIds(vendorId)) {
            return ConsentStatus.ENABLE;
        }

        ConsentStatus status = consentState.getPurposeLegitimateInterest(vendorId);
        return status == ConsentStatus.DISABLE ? ConsentStatus.DISABLE : ConsentStatus.ENABLE;
    }

    public String getTcString() {
        return tcfHelper.readConsentString(preferences);
    }

    public DidomiToken getToken() {
        return consentState;
    }

    public Set<String> getEnabledVendorIds() {
        // A copy, so adding consentedIds leaves the token's own set unchanged; this local shadows
        // the field of the same name.
        final Set<String> consentedIds = new HashSet<String>(getToken().getEnabledVendors());
        // consentedIds are always included in the enabled vendors
        consentedIds.addAll(getConsentedIds());
        return consentedIds;
    }

    public String getAdditionalConsentString() {
        return googleConsentStore.readAdditionalConsent(preferences);
    }

    /**
     * Returns the live field, not a copy, so changes made through it alter isInConsentedIds.
     */
    public Set<String> getConsentedIds() {
        return consentedIds;
    }

    /**
     * Gives the current TCF version only when version settings are enabled, otherwise null.
     */
    public Integer getVersion() {
        final boolean forceToLatestVersion = configProvider.getConfig().getApp().getTcfSettings().getVersionSettings().isEnabled();
        return forceToLatestVersion ? tcfHelper.getVersion() : null;
    }

    /**
     * Empty sets give true. Purposes go through getConsentStatus, so consentedIds count as known,
     * while vendors are read straight from the token.
     */
    public boolean hasKnownConsent(Set<Purpose> purposes, Set<VendorItem> vendors) {
        for (Purpose purpose : purposes) {
            if (getConsentStatus(purpose.getId()) == ConsentStatus.UNKNOWN) {
                return false;
            }
        }
        for (VendorItem vendorItem : vendors) {
            if (consentState.getConsentOfVendor(vendorItem) == ConsentStatus.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    /**
     * Because getLegacyVendorStatus maps an unset legitimate interest to ENABLE, a purpose fails
     * this check only when the repository does not know it.
     */
    public boolean hasKnownLegacyConsent(Set<Purpose> legacyPurposes, Set<VendorItem> legacyVendors) {
        for (Purpose purpose : legacyPurposes) {
            if (getLegacyVendorStatus(purpose.getId()) == ConsentStatus.UNKNOWN) {
                return false;
            }
        }
        for (VendorItem legacyVendor : legacyVendors) {
            if (consentState.getLegitimateInterestOfVendor(legacyVendor) == ConsentStatus.UNKNOWN) {
                return false;
            }
        }
        return true;
    }

    public boolean hasAnyConsent() {
        // if at least one of the vendor / purpose is ENABLE or DISABLE, so there is already a consent
        return getToken().getEnabledPurposes().size() > 0 ||
                getToken().getDisabledPurposes().size() > 0 ||
                getToken().getEnabledVendors().size() > 0 ||
                getToken().getDisabledVendors().size() > 0 ||
                getToken().getEnabledLegIntPurposes().size() > 0 ||
                getToken().getDisabledLegIntPurposes().size() > 0;
    }

    /*
     * Check if the id is one of the ids that are always enabled
     */
    public boolean isInConsentedIds(String purposeId) {
        return consentedIds.contains(purposeId);
    }

    /**
     * A missing key passes a null string to fromJson, and any parse failure is rethrown as a plain
     * Exception without its cause. The three exceptions thrown here are what the constructor
     * catches to fall back to a default token.
     */
    public DidomiToken loadTokenFromPreferences(
            int currentTcfVersion,
            Date debugMinimumConsentDate,
            long expiresAfterDays, long expiresAfterSeconds
    ) throws Exception {

        DidomiToken result;
        String didomiToken = preferences.getString("Didomi_Token", null);
        try {
            result = DidomiToken.fromJson(didomiToken, dataProvider);
        } catch (Exception e) {
            throw new Exception("Could not load the Didomi token from shared preferences");
        }

        // the token must match the current TCF version
        if (result.getTcfVersion() != currentTcfVersion) {
            throw new Exception("Invalid TCF version from token");
        }

        if (isTokenExpired(result, debugMinimumConsentDate, expiresAfterDays, expiresAfterSeconds)) {
            throw new Exception("Consent from shared preferences is older than allowed by configuration");
        }
        return result;
    }

    /**
     * Returns true once DurationFormatter.daysSince for the consent date reaches the notice delay:
     * with delay 7, a result of 7 or 10 gives true and 6 gives false. A null delay throws on
     * unboxing.
     */
    public boolean isConsentVersionCurrent() {
        Integer currentVersion = configProvider.getConfig().getNotice().getDelayDays();

        if (DurationFormatter.daysSince(getToken().getConsentDate()) >= currentVersion) {
            return true;
        }

        return false;
    }

    /**
     * Builds a new set and leaves the input unmodified.
     */
    public Set<Purpose> removeConsentedIds(Set<Purpose> purposes) {
        Set<Purpose> newPurposes = new HashSet<>();
        for (Purpose purpose : purposes) {
            if (!isInConsentedIds(purpose.getId())) {
                newPurposes.add(purpose);
            }
        }
        return newPurposes;
    }

    /**
     * Replaces the token and persists it straight away, so stored state matches memory.
     */
    public void initializeDefaultConsent() {
        consentState = DidomiToken.create();
        saveConsent(preferences, consentState, configProvider.getCacheSettings(), dataProvider.getPublisherRestrictions(), userStatusProvider.getLanguage());
    }

    public void saveCurrentConsent() {
        saveConsent(preferences, consentState, configProvider.getCacheSettings(), dataProvider.getPublisherRestrictions(), userStatusProvider.getLanguage());
    }

    /**
     * Changes memory only; nothing is stored until a save such as saveCurrentConsent.
     */
    public void setConsentDate(Date consentDate) {
        consentState.setConsentDate(consentDate);
    }

    public boolean updateConsent(
            Set<Purpose> enabledConsentedPurposes,
            Set<Purpose> disabledConsentedPurposes,
            Set<Purpose> enabledLegInterestedPurposes,
            Set<Purpose> disabledLegInterestedPurposes,
            Set<VendorItem> enabledConsentedVendors,
            Set<VendorItem> disabledConsentedVendors,
            Set<VendorItem> enabledLegInterestedVendors,
            Set<VendorItem> disabledLegInterestedVendors
    ) {
        // Only the purpose sets are filtered and the vendor sets pass through as given, so
        // consentedIds never get recorded as purpose choices in the token.
        enabledConsentedPurposes = removeConsentedIds(enabledConsentedPurposes);
        disabledConsentedPurposes = removeConsentedIds(disabledConsentedPurposes);
        enabledLegInterestedPurposes = removeConsentedIds(enabledLegInterestedPurposes);
        disabledLegInterestedPurposes = removeConsentedIds(disabledLegInterestedPurposes);

        boolean hasUpdated = consentState.update(
                enabledConsentedPurposes,
                disabledConsentedPurposes,
                enabledLegInterestedPurposes,
                disabledLegInterestedPurposes,
                enabledConsentedVendors,
                disabledConsentedVendors,
                enabledLegInterestedVendors,
                disabledLegInterestedVendors
        );

        // Saving only on change avoids rewriting preferences, TCF data and additional consent for
        // an update that changed nothing.
        if (hasUpdated) {
            saveConsent(preferences, consentState, configProvider.getCacheSettings(), dataProvider.getPublisherRestrictions(), userStatusProvider.getLanguage());
        }

        return hasUpdated;
    }
}
