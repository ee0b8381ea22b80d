/*
 * Supplies the vendor list and vendor detail screens with localized titles, labels and texts, and
 * forwards consent changes to state inherited from ItemModel. Most strings are
 * LocalizedTextManager lookups by key, some upper-cased or filled from a placeholder map. Detail
 * texts are built for the vendor currently held in the inherited selectedVendor holder. Each legal
 * type is routed through getLegalTypeTitle and getLegalTypeText to its own title getter and text
 * builder, and the text builders share buildVendorListText for sorting and formatting. Toggle
 * setters write a status code and then call applyVendorStatus.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.graphics.Bitmap;

import io.didomi.sdk.resources.StringTransformation;
import io.didomi.sdk.vendors.VendorLegalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class VendorListViewModel extends ItemModel {
    /**
     * Shared companion instance; it holds no state.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Screen state kept only for the UI: these three fields are read and written through their
     * getters and setters, and no other method in this class consults them.
     */
    public boolean allSelected;
    public int scrollPosition;
    public int selectedCount;

    /**
     * All dependencies go to ItemModel, which supplies the languagesHelper,
     * configurationRepository, selectedVendor, detailsProvider and vendorSelection members used
     * below.
     */
    public VendorListViewModel(ConfigurationRepository repository, ItemSource itemSource, ItemOptions itemOptions, LocalizedTextManager languagesHelper) {
        super(repository, itemSource, itemOptions, languagesHelper);
    }

    /**
     * Each legal type maps to its inherited section title, upper-cased with the current locale so
     * casing follows that language's rules. A constant with no case reaches the default branch and
     * throws, and a null argument makes the switch itself throw NullPointerException.
     */
    public final String getLegalTypeTitle(VendorLegalType legalType) {
        String str;
        switch (legalType) {
            case CONSENT: {
                String title = getConsentDataProcessingTitle();
                str = title.toUpperCase(this.languagesHelper.getCurrentLocale());
                break;
            }
            case LEGINT: {
                String title = getLegitimateInterestDataProcessingTitle();
                str = title.toUpperCase(this.languagesHelper.getCurrentLocale());
                break;
            }
            case ADDITIONAL: {
                String title = getAdditionalDataProcessingTitle();
                str = title.toUpperCase(this.languagesHelper.getCurrentLocale());
                break;
            }
            case REQUIRED: {
                String title = getEssentialPurposesTitle();
                str = title.toUpperCase(this.languagesHelper.getCurrentLocale());
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    /**
     * Pairs with getLegalTypeTitle. Each builder returns an empty string when no vendor is
     * selected or when its purpose list is empty.
     */
    public final String getLegalTypeText(VendorLegalType legalType) {
        switch (legalType) {
            case CONSENT:
                return buildConsentText();
            case LEGINT:
                return getLegIntText();
            case ADDITIONAL:
                return buildAdditionalText();
            case REQUIRED:
                return getEssentialText();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getVendorPrivacyPolicyButtonTitle(VendorItem vendor) {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        // The map puts the vendor's name in place of the {vendorName} placeholder.
        return LocalizedTextManager.getTranslation(languagesHelper, "vendor_privacy_policy_button_title", null, MapViews.mapOf(PairFactory.to("{vendorName}", vendor.getName())), 2, null);
    }

    public final String getReadMoreLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "read_more", null, null, 6, null);
    }

    public final String getVendorPrivacyPolicyScreenTitle() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "vendor_privacy_policy_screen_title", StringTransformation.UPPER_CASE, null, 4, null);
    }

    /**
     * Returns an empty string, not null, when no vendor is selected or the vendor has no
     * privacy-policy URL.
     */
    public final String getVendorExternalLinkText() {
        String url;
        VendorItem selectedVendor = this.selectedVendor.getValue();
        // The URL is assigned inside the condition, so it is only read after the vendor is known
        // to be non-null.
        if (selectedVendor == null || (url = selectedVendor.getPrivacyPolicyUrl()) == null) {
            return "";
        }
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "external_link_description", null, MapViews.mapOf(PairFactory.to("{url}", url)), 2, null);
    }

    public final String getTransparencyButtonTitle() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "vendor_iab_transparency_button_title", null, null, 6, null);
    }

    public final String getExternalLinkDescription() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        // Unlike getVendorExternalLinkText, the URL here is fixed and does not depend on the
        // selected vendor.
        return LocalizedTextManager.getTranslation(languagesHelper, "external_link_description", null, MapViews.mapOf(PairFactory.to("{url}", "https://iabtcf.com")), 2, null);
    }

    public final String getBulkActionSectionTitle() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "bulk_action_section_title", StringTransformation.UPPER_CASE, null, 4, null);
    }

    public final boolean getAllSelected() {
        return this.allSelected;
    }

    public final int getSelectedCount() {
        return this.selectedCount;
    }

    public final int getScrollPosition() {
        return this.scrollPosition;
    }

    public final void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public final void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public final void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public final String getBulkActionLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        // Passes the bulk-action text configured in the app preferences together with the
        // translation key.
        return LocalizedTextManager.getConfigTranslation(languagesHelper, configurationRepository.getAppConfiguration().getPreferences().getContent().getBulkActionOnVendors(), "bulk_action_on_vendors", null, 4, null);
    }

    public final String getOurPartnersTitleAlt() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        // Counterpart of getOurPartnersTitle: it takes the configured title from preferences and
        // applies no upper-case transformation.
        return LocalizedTextManager.getConfigTranslation(languagesHelper, configurationRepository.getAppConfiguration().getPreferences().getContent().getOurPartnersTitle(), "our_partners_title", null, 4, null);
    }

    public final String getOurPartnersTitle() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "our_partners_title", StringTransformation.UPPER_CASE, null, 4, null);
    }

    public final String getSettingsTitle() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "settings", StringTransformation.UPPER_CASE, null, 4, null);
    }

    /**
     * True only when both checks pass: consent is granted or not required, and legitimate interest
     * is not objected to or not required. Example: a vendor that requires consent and is not in
     * the enabled list gives false, whatever its legitimate-interest state. A vendor that requires
     * neither gives true.
     */
    public final boolean isVendorToggleable(VendorItem vendor) {
        return (CollectionsKt.contains(vendorSelection.getEnabledVendors(), vendor) || !isConsentRequired(vendor)) && (!CollectionsKt.contains(vendorSelection.getDisabledLegIntVendors(), vendor) || !isLegIntRequired(vendor));
    }

    public final String getObjectToLegitimateInterestLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "object_to_legitimate_interest", null, null, 6, null);
    }

    public final String getObjectStatusOnLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "object_to_legitimate_interest_status_on", null, null, 6, null);
    }

    public final String getObjectStatusOffLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "object_to_legitimate_interest_status_off", null, null, 6, null);
    }

    public final String getPurposesOffLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "purposes_off", null, null, 6, null);
    }

    public final String getPurposesOnLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "purposes_on", null, null, 6, null);
    }

    public final String getConsentLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "consent", null, null, 6, null);
    }

    public final String getConsentOnLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "consent_on", null, null, 6, null);
    }

    public final String getConsentOffLabel() {
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return LocalizedTextManager.getTranslation(languagesHelper, "consent_off", null, null, 6, null);
    }

    /**
     * Describes the selected vendor's additional processings. Returns null when no vendor is
     * selected or the provider returns null, so callers must handle null here, unlike the empty
     * strings of the text builders.
     */
    public final String getVendorNames() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        Set<ItemDetails> vendorPurposes = selectedVendor == null ? null : this.detailsProvider.getAdditionalProcessings(selectedVendor);
        if (vendorPurposes == null) {
            return null;
        }
        DataProcessingFormatter dataProcessingFormatter = DataProcessingFormatter.INSTANCE;
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return dataProcessingFormatter.describeProcessings(languagesHelper, vendorPurposes);
    }

    public final String getConsentPurposeNames() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        // Returns null when no vendor is selected; otherwise it formats that vendor's consent
        // purposes.
        List<Purpose> consentPurposes = selectedVendor == null ? null : getConsentPurposes(selectedVendor);
        if (consentPurposes == null) {
            return null;
        }
        DataProcessingFormatter dataProcessingFormatter = DataProcessingFormatter.INSTANCE;
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return dataProcessingFormatter.describeProcessings(languagesHelper, consentPurposes);
    }

    public final String getLegIntPurposeNames() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        // Returns null when no vendor is selected; otherwise it formats that vendor's
        // legitimate-interest purposes.
        List<Purpose> legIntPurposes = selectedVendor == null ? null : getLegIntPurposes(selectedVendor);
        if (legIntPurposes == null) {
            return null;
        }
        DataProcessingFormatter dataProcessingFormatter = DataProcessingFormatter.INSTANCE;
        LocalizedTextManager languagesHelper = this.languagesHelper;
        return dataProcessingFormatter.describeProcessings(languagesHelper, legIntPurposes);
    }

    /**
     * Returns the selected vendor's policy URL, or null when no vendor is selected.
     */
    public final String getPolicyText() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            return null;
        }
        return getPolicyUrl(selectedVendor);
    }

    public final void setConsentEnabled(boolean enabled) {
        // Enabled maps to 2 and disabled to 0. applyVendorStatus runs after the status is written,
        // so it sees the new value.
        setConsentStatus(enabled ? 2 : 0);
        applyVendorStatus();
    }

    // Legitimate interest toggle means "object", so enabling it clears the status
    public final void setLegIntEnabled(boolean enabled) {
        // The mapping is the reverse of setConsentEnabled: true gives 0 and false gives 2.
        setLegIntStatus(enabled ? 0 : 2);
        applyVendorStatus();
    }

    public final void clearSelectedVendor() {
        // Clearing the selection makes the detail getters above return null or an empty string.
        this.selectedVendor.setValue(null);
    }

    public final void setAllConsent(boolean enabled) {
        // One code goes to both consent and legitimate interest, so true sets 2 for each. That
        // matches setConsentEnabled(true) and setLegIntEnabled(false).
        int state = enabled ? 2 : 0;
        setBulkConsentStatus(state);
        setBulkLegIntStatus(state);
    }

    /**
     * Sorts the given list in place with ItemDetailsComparator, so the list must be mutable.
     * Set-based callers copy their sets into a new ArrayList first.
     */
    public final String buildVendorListText(List<? extends ItemDetails> vendors) {
        StringBuilder sb = new StringBuilder();
        Collections.sort(vendors, new ItemDetailsComparator(this.languagesHelper));
        // Each entry becomes a newline, the upper-cased name, a blank line, the description and a
        // newline. Example: two entries A (description da) and B (description db) give
        // "\nA\n\nda\n\nB\n\ndb\n". An empty list gives "".
        for (ItemDetails vendorPurpose : vendors) {
            sb.append("\n");
            LocalizedTextManager languagesHelper = this.languagesHelper;
            sb.append(LocalizedTextManager.getLocalizedText(languagesHelper, vendorPurpose.getName(), StringTransformation.UPPER_CASE, null, null, 12, null));
            sb.append("\n\n");
            LocalizedTextManager languagesHelper2 = this.languagesHelper;
            sb.append(LocalizedTextManager.getLocalizedText(languagesHelper2, vendorPurpose.getDescription(), null, null, null, 14, null));
            sb.append("\n");
        }
        String sb2 = sb.toString();
        return sb2;
    }

    /**
     * Returns null when no vendor is selected or the vendor has no privacy-policy URL. Otherwise
     * the bitmap is built from that URL at the requested aspect ratio.
     */
    public final Bitmap loadVendorBitmap(int aspectRatio) {
        String url;
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            url = null;
        } else {
            url = selectedVendor.getPrivacyPolicyUrl();
        }
        if (url == null) {
            return null;
        }
        return BitmapLoader.INSTANCE.createBitmap(url, aspectRatio);
    }

    public final Bitmap loadIabBitmap(int aspectRatio) {
        // Uses the same fixed URL as getExternalLinkDescription, so this image and that link text
        // refer to one address.
        return BitmapLoader.INSTANCE.createBitmap("https://iabtcf.com", aspectRatio);
    }

    /**
     * The empty-list check returns "" before buildVendorListText is called, so the builder only
     * sorts non-empty lists.
     */
    private final String buildConsentText() {
        List<Purpose> consentPurposes;
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            return "";
        }
        consentPurposes = getConsentPurposes(selectedVendor);
        return consentPurposes.size() == 0 ? "" : buildVendorListText(consentPurposes);
    }

    private final String buildAdditionalText() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            return "";
        }
        Set<ItemDetails> additionalPurposes = this.detailsProvider.getAdditionalProcessings(selectedVendor);
        // The set is copied into a new ArrayList because buildVendorListText sorts a List in
        // place.
        return additionalPurposes.size() == 0 ? "" : buildVendorListText(new ArrayList(additionalPurposes));
    }

    public final String getEssentialText() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            return "";
        }
        Set<ItemDetails> essentialPurposes = this.detailsProvider.getEssentialProcessings(selectedVendor);
        // The essential processings go through the same copy into a new list before sorting as the
        // additional ones.
        return essentialPurposes.size() == 0 ? "" : buildVendorListText(new ArrayList(essentialPurposes));
    }

    public final String getLegIntText() {
        VendorItem selectedVendor = this.selectedVendor.getValue();
        if (selectedVendor == null) {
            return "";
        }
        List<Purpose> legIntPurposes = getLegIntPurposes(selectedVendor);
        // Follows the same pattern as buildConsentText, but reads the legitimate-interest purposes
        // instead.
        return legIntPurposes.size() == 0 ? "" : buildVendorListText(legIntPurposes);
    }

    /**
     * The DefaultArgs constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultArgs marker) {
            this();
        }
    }
}
