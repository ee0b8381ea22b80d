/*
 * Writes TCF v2 consent data under IABTCF_ keys in SharedPreferences. storeConsent turns the
 * consent token's enabled purposes and vendors into integer id lists, encodes them both into a TC
 * string through TCStringEncoder and into '0'/'1' bitfield strings, and writes all values through
 * one editor. storeGdprApplies and saveCmpInfo each write only when the stored value differs, and
 * saveCmpInfo also removes IABConsent_ keys. The CMP id, CMP version, TCF version and the purpose
 * and special-feature counts are fixed in the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.iabtcf.encoder.PublisherRestrictionEntry;
import com.iabtcf.encoder.TCStringEncoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * TCFv2 implementation of [TcfStorage] for storing consent data to SharedPreferences.
 */
public final class TcfV2Storage implements TcfStorage {
    public final int cmpId;
    public final int cmpVersion;
    /**
     * Not assigned in this class; left unset, it passes 0 to the encoder.
     */
    public int consentScreen;
    public final int purposeCount;
    public final int specialFeatureCount;
    public final int version;

    @Override
    public int getVersion() {
        return this.version;
    }

    @Override
    public void storeConsent(SharedPreferences sharedPreferences, int updatedTimestamp,
            int currentTimestamp, ConsentToken consentToken, AppConfiguration appConfiguration,
            VendorList globalVendorList, List<PublisherRestriction> publisherRestrictions, String languageCode) {
        // Writes nothing at all when the preferences or the consent token is null.
        if (sharedPreferences != null && consentToken != null) {

            // Both lists come from the same enabled purposes, split by their essential flag: true
            // feeds the special-feature opt-ins, false the purpose consents.
            List<Integer> parsedSpecialFeatureOptIns = this.collectPurposeIds(consentToken.getEnabledPurposes().values(), true);
            List<Integer> parsedPurposeConsents = this.collectPurposeIds(consentToken.getEnabledPurposes().values(), false);
            // Legitimate-interest purposes keep only those with the essential flag false.
            List<Integer> parsedPurposeLegitInterests = this.collectPurposeIds(consentToken.getEnabledLegitimatePurposes().values(), false);
            List<Integer> parsedVendorConsents = this.collectVendorIds(consentToken.getEnabledVendors().values());
            List<Integer> parsedVendorLegitInterests = this.collectVendorIds(consentToken.getEnabledLegitimateVendors().values());
            List<PublisherRestrictionEntry> parsedPublisherRestrictions = this.buildPublisherRestrictions(publisherRestrictions);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int policyVersion = globalVendorList.getTcfPolicyVersion();
            String country = appConfiguration.getApp().getCountry();
            Date created = consentToken.getCreated();
            // These checks throw NullPointerException if the token lacks a created or updated
            // date, before any key is put.
            Intrinsics.checkNotNullExpressionValue(created, "consentToken.created");
            Date updated = consentToken.getUpdated();
            Intrinsics.checkNotNullExpressionValue(updated, "consentToken.updated");
            TCStringEncoder.Builder tcStringBuilder = this.buildTcStringBuilder(created, updated, languageCode, globalVendorList.getVersion(), policyVersion, parsedSpecialFeatureOptIns, parsedPurposeConsents, parsedPurposeLegitInterests, parsedVendorConsents, parsedVendorLegitInterests, parsedPublisherRestrictions, country);
            // The encoded TC string and the separate bitfields are built from the same id lists.
            editor.putString("IABTCF_TCString", tcStringBuilder.encode());
            editor.putInt("IABTCF_PolicyVersion", policyVersion);
            editor.putString("IABTCF_PublisherCC", country);
            // These two zeros match the purposeOneTreatment(false) and useNonStandardStacks(false)
            // set in buildTcStringBuilder.
            editor.putInt("IABTCF_PurposeOneTreatment", 0);
            editor.putInt("IABTCF_UseNonStandardStacks", 0);
            editor.putString("IABTCF_SpecialFeaturesOptIns", this.encodeBitfield(parsedSpecialFeatureOptIns, this.specialFeatureCount));
            editor.putString("IABTCF_PurposeConsents", this.encodeBitfield(parsedPurposeConsents, this.purposeCount));
            editor.putString("IABTCF_PurposeLegitimateInterests", this.encodeBitfield(parsedPurposeLegitInterests, this.purposeCount));
            // Vendor bitfields are as long as the vendor list's maximum id; purpose bitfields are
            // 24 characters and special features 12.
            editor.putString("IABTCF_VendorConsents", this.encodeBitfield(parsedVendorConsents, globalVendorList.getMaxVendorId()));
            editor.putString("IABTCF_VendorLegitimateInterests", this.encodeBitfield(parsedVendorLegitInterests, globalVendorList.getMaxVendorId()));
            // apply commits the whole batch at once and writes to disk asynchronously.
            editor.apply();
        }

    }

    @Override
    public void storeGdprApplies(SharedPreferences sharedPreferences, boolean gdprApplies) {
        // A missing key reads as -1, which never equals 1 or 0, so the first call always writes;
        // later calls write only on a change.
        if (sharedPreferences != null && sharedPreferences.getInt("IABTCF_gdprApplies", -1) != (gdprApplies ? 1 : 0)) {
            int value = gdprApplies ? 1 : 0;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("IABTCF_gdprApplies", value);
            editor.apply();
        }
    }

    @Override
    public String readConsentString(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // Returns null when no TC string has been stored; a null preferences object makes the
        // check above throw.
        String consentString = sharedPreferences.getString("IABTCF_TCString", null);
        return consentString;
    }

    @Override
    public void saveCmpInfo(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            int currentCmpId = sharedPreferences.getInt("IABTCF_CmpSdkID", -1);
            int currentCmpVersion = sharedPreferences.getInt("IABTCF_CmpSdkVersion", -1);
            // The id and version are rewritten together when either differs, including the -1 read
            // for a missing key.
            if (currentCmpId != this.getCmpId() || currentCmpVersion != this.getCmpVersion()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("IABTCF_CmpSdkID", this.getCmpId());
                editor.putInt("IABTCF_CmpSdkVersion", this.getCmpVersion());
                editor.apply();
            }
            // IABConsent_ keys are removed on every call, whether or not the CMP info changed.
            this.clearLegacyKeys(sharedPreferences);
        }

    }

    public TcfV2Storage() {
        this.cmpId = 7;
        this.cmpVersion = 1;
        this.version = 2;
        this.specialFeatureCount = 12;
        this.purposeCount = 24;
        // Logs each time an instance is made.
        Logger4.log("Enabling support for TCFv2", null, 2, null);
    }

    public final TCStringEncoder.Builder buildTcStringBuilder(Date createdAt, Date updatedAt, String consentLanguage, int vendorListId, int policyVersion, List<Integer> specialFeatureOptIns, List<Integer> purposeConsents, List<Integer> purposeLegitimateInterests, List<Integer> vendorConsents, List<Integer> vendorLegitimateInterests, List<? extends PublisherRestrictionEntry> publisherRestrictions, String publisherCc) {
        // Fixed settings are service-specific true, no non-standard stacks and purposeOneTreatment
        // false; the rest come from this instance's fields and the arguments.
        TCStringEncoder.Builder tcStringBuilder = new TCStringEncoder.Builder().version(this.version).created(createdAt).lastUpdated(updatedAt).cmpId(this.cmpId).cmpVersion(this.cmpVersion).consentScreen(this.consentScreen).consentLanguage(consentLanguage).vendorListVersion(vendorListId).tcfPolicyVersion(policyVersion).isServiceSpecific(true).useNonStandardStacks(false).purposeOneTreatment(false).publisherCC(publisherCc);

        // Each list adds its ids to the matching section of the builder; the caller then calls
        // encode.
        for (Number id : specialFeatureOptIns) {
            tcStringBuilder.addSpecialFeatureOptIns(id.intValue());
        }

        for (Number id : purposeConsents) {
            tcStringBuilder.addPurposesConsent(id.intValue());
        }

        for (Number id : purposeLegitimateInterests) {
            tcStringBuilder.addPurposesLITransparency(id.intValue());
        }

        for (Number id : vendorConsents) {
            tcStringBuilder.addVendorConsent(id.intValue());
        }

        for (Number id : vendorLegitimateInterests) {
            tcStringBuilder.addVendorLegitimateInterest(id.intValue());
        }

        for (PublisherRestrictionEntry restriction : publisherRestrictions) {
            tcStringBuilder.addPublisherRestrictionEntry(restriction);
        }

        Intrinsics.checkNotNullExpressionValue(tcStringBuilder, "tcStringBuilder");
        return tcStringBuilder;
    }

    public void clearLegacyKeys(SharedPreferences sharedPreferences) {
        if (sharedPreferences != null) {
            // Removes keys with the IABConsent_ prefix, which this class never writes, alongside
            // its IABTCF_ keys.
            TcfPreferences.removeKeys(sharedPreferences,
                    new String[]{"IABConsent_CMPPresent", "IABConsent_SubjectToGDPR", "IABConsent_ConsentString",
                    "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"});
        }
    }

    public final int getCmpId() {
        return this.cmpId;
    }

    public final int getCmpVersion() {
        return this.cmpVersion;
    }

    public final List<Integer> collectPurposeIds(Iterable<? extends Purpose> purposes, boolean essentialOnly) {
        Intrinsics.checkNotNullParameter(purposes, "purposes");
        List<Purpose> matching = new ArrayList<>();

        for (Purpose purpose : purposes) {
            // Keeps a purpose only when its essential flag equals essentialOnly, so each call
            // gives one side of the split.
            if (purpose.isEssential() == essentialOnly) {
                matching.add(purpose);
            }
        }

        Collection<Integer> ids = new ArrayList<>();

        for (Purpose purpose : matching) {
            Integer id = null;

            // A purpose whose IAB id is null is skipped silently; one that fails to parse, such as
            // "abc", is logged and skipped, so one bad id does not abort the rest.
            try {
                String iabId = purpose.getIabId();
                if (iabId != null) {
                    id = Integer.parseInt(iabId);
                }
            } catch (Exception e) {
                Logger4.error("Invalid IAB purpose ID \"" + purpose.getIabId() + "\" cannot be converted to an integer", e);
            }

            if (id != null) {
                ids.add(id);
            }
        }

        // Returns a new list built from the collected ids, in iteration order.
        return CollectionsKt.toList(ids);
    }

    public final List<Integer> collectVendorIds(Iterable<? extends VendorItem> vendors) {
        Intrinsics.checkNotNullParameter(vendors, "vendors");
        Collection<Integer> ids = new ArrayList<>();

        for (VendorItem vendor : vendors) {
            Integer id = null;
            String rawId;
            // Vendors of type "iab" use their own id; any other vendor uses its IAB id if it has
            // one, so a custom vendor with IAB id "755" yields 755, and is dropped otherwise.
            if (Intrinsics.areEqual(vendor.getType(), "iab")) {
                try {
                    rawId = vendor.getId();
                    if (rawId != null) {
                        id = Integer.parseInt(rawId);
                    }
                } catch (Exception e) {
                    Logger4.error("Invalid vendor ID \"" + vendor.getId() + "\" cannot be converted to an integer", e);
                }
            } else if (vendor.getIabId() != null) {
                try {
                    rawId = vendor.getIabId();
                    if (rawId != null) {
                        id = Integer.parseInt(rawId);
                    }
                } catch (Exception e) {
                    Logger4.error("Invalid IAB vendor ID \"" + vendor.getIabId() + "\" cannot be converted to an integer", e);
                }
            }

            // Unparseable ids were logged above and leave id null, so they are left out.
            if (id != null) {
                ids.add(id);
            }
        }

        return CollectionsKt.toList(ids);
    }

    public final List<PublisherRestrictionEntry> buildPublisherRestrictions(List<PublisherRestriction> publisherRestrictions) {
        Intrinsics.checkNotNullParameter(publisherRestrictions, "publisherRestrictions");
        ArrayList<PublisherRestrictionEntry> converted = new ArrayList<>();

        for (PublisherRestriction restriction : publisherRestrictions) {
            PublisherRestrictionEntry entry = null;
            // Special-feature restrictions, and restrictions with a null or empty vendor set,
            // produce no entry and are dropped.
            if (!restriction.isSpecialFeature()) {
                Set<Integer> vendorIds = restriction.getTcStringVendorIds();
                if (vendorIds != null && !vendorIds.isEmpty()) {
                    entry = PublisherRestrictionEntry.newBuilder().purposeId(restriction.getPurposeIabId()).restrictionType(restriction.getRestrictionType()).addVendor(IntSets.INSTANCE.toIntIterable(vendorIds)).build();
                }
            }

            if (entry != null) {
                converted.add(entry);
            }
        }

        return converted;
    }

    // Builds a string of '1'/'0' where position n (1-based) tells whether id n is in ids.
    public final String encodeBitfield(List<Integer> ids, int maxVendorId) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        String bitfield = "";
        // A maxVendorId below 1 yields an empty string; otherwise ids 1 through maxVendorId are
        // checked in order, so ids [2, 4] with 5 give "01010" and ids above the maximum never
        // appear.
        if (1 <= maxVendorId) {
            int id = 1;
            while (true) {
                // stringPlus appends the digit's text, building a new string for each position.
                bitfield = Intrinsics.stringPlus(bitfield, ids.contains(id) ? 1 : 0);
                if (id == maxVendorId) {
                    break;
                }
                id++;
            }
        }

        return bitfield;
    }
}
