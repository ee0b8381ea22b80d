/*
 * Keeps the paging position and a bulk-consent flag for a purpose list screen, and reads its
 * labels. Single and bulk consent setters call inherited methods and then call v1(). The bulk
 * paths go through enableAllPurposes or disableAllPurposes, which pass an event to T1 only after
 * D() or M() returns. Paging moves currentPage and pageOffset together, and forward moves are
 * bounded by the size of getAdditionalDataProcessingList, which is rebuilt from this.a.w() on
 * every check. All three state fields are public and mutable, and nothing here guards them against
 * concurrent use.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.purpose.PurposeCategory;
import io.didomi.sdk.resources.StringTransformation;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Purpose list state: page position over the additional data processing list, an all-enabled flag,
 * and the localized labels.
 */
public final class PurposeListController extends io.didomi.sdk.purpose.a {
    /**
     * Defaults to false and changes only through setAllEnabled; setAllPurposesConsent and the
     * enable and disable methods never touch it, so a caller that bulk-toggles must update it
     * separately.
     */
    public boolean allEnabled;
    /**
     * Changed by the paging methods and by setCurrentPage, which accepts any int without a bounds
     * check.
     */
    public int currentPage;
    /**
     * Starts at 0 while currentPage starts at -1, and each paging method moves both by one, so
     * pageOffset stays currentPage + 1 until a setter breaks the link; after two forward moves the
     * pair is 1 and 2.
     */
    public int pageOffset;

    /**
     * All six collaborators go straight to the superclass, and this class reads them back through
     * inherited fields.
     */
    public PurposeListController(ConfigurationRepository configurationRepository, ItemSource itemSource, VendorRepository vendorRepository, LocalizedTextManager localizedTextManager, DidomiConsentManager didomiConsentManager, ContextHelper contextHelper) {
        super(configurationRepository, itemSource, vendorRepository, localizedTextManager, didomiConsentManager, contextHelper);
        // -1 means no page is selected yet. moveToNextPage from here lands on page 0, and
        // moveToPreviousPage refuses to go below 0.
        this.currentPage = -1;
    }

    /**
     * Passes a new ResetEvent to T1 and changes none of this class's fields.
     */
    public final void dispatchResetEvent() {
        T1(new ResetEvent());
    }

    /**
     * true goes to n1 and false to k1, and v1() runs after either branch.
     */
    public final void setPurposeConsent(Purpose purpose, boolean z) {
        if (z) {
            n1(purpose);
        } else {
            k1(purpose);
        }
        v1();
    }

    public final void setAllEnabled(boolean z) {
        this.allEnabled = z;
    }

    /**
     * No bounds check: after setCurrentPage(5) with a 3-item list, moveToNextPage returns false
     * because 5 >= 2, and moveToPreviousPage steps down to 4.
     */
    public final void setCurrentPage(int i) {
        this.currentPage = i;
    }

    public final void setPageOffset(int i) {
        this.pageOffset = i;
    }

    /**
     * Sorts the caller's list in place rather than returning a copy, so purposes must be
     * modifiable or Collections.sort throws UnsupportedOperationException; null arguments are
     * rejected before any sorting.
     */
    @Override
    public void S1(List<Purpose> purposes, List<PurposeCategory> categories) {
        Intrinsics.checkNotNullParameter(purposes, "purposes");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Comparator purposeOrderComparator = new PurposeOrderComparator(categories);
        Collections.sort(purposes, purposeOrderComparator);
    }

    /**
     * The event is dispatched only when D() returns normally. A DidomiNotReadyException skips it
     * and is only printed, never rethrown to the caller.
     */
    public final void disableAllPurposes() {
        try {
            // Lets the checked exception be caught although the call does not declare it
            if (false) {
                throw (DidomiNotReadyException) null;
            }
            D();
            T1(new DisableAllPurposesEvent());
        } catch (DidomiNotReadyException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same contract as disableAllPurposes: no event and no exception reaches the caller when the
     * call throws DidomiNotReadyException.
     */
    public final void enableAllPurposes() {
        try {
            // Lets the checked exception be caught although the call does not declare it
            if (false) {
                throw (DidomiNotReadyException) null;
            }
            M();
            T1(new EnableAllPurposesEvent());
        } catch (DidomiNotReadyException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The list is rebuilt on every call, so paging bounds follow whatever set w() returns at that
     * moment.
     */
    public final List<ItemDetails> getAdditionalDataProcessingList() {
        // w() is called here and again inside getAdditionalDataTranslations, so each list build
        // reads the set twice.
        Set requiredAdditionalDataProcessing = this.a.w();
        Intrinsics.checkNotNullExpressionValue(requiredAdditionalDataProcessing, "vendorRepository.requiredAdditionalDataProcessing");
        List requiredVendorDataProcessingList = P0(requiredAdditionalDataProcessing, this.getAdditionalDataTranslations());
        Intrinsics.checkNotNullExpressionValue(requiredVendorDataProcessingList, "getSortedDataProcessingList(requiredAdditionalDataProcessing, requiredAdditionalDataProcessingTranslations)");
        return requiredVendorDataProcessingList;
    }

    public final String getAdditionalDataTitle() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        // Upper-cased, unlike the description below, which passes no transformation.
        String additionalDataTitle = LocalizedTextManager.getLocalizedText(languagesHelper, "additional_data_processing", StringTransformation.UPPER_CASE, null, null, 12, null);
        return additionalDataTitle;
    }

    public final String getAdditionalDataDescription() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String additionalDataDescription = LocalizedTextManager.getLocalizedText(languagesHelper, "list_of_additional_data_processing_on_purposes", null, null, null, 14, null);
        return additionalDataDescription;
    }

    public final Map<ItemDetails, String> getAdditionalDataTranslations() {
        Set requiredAdditionalDataProcessing = this.a.w();
        Intrinsics.checkNotNullExpressionValue(requiredAdditionalDataProcessing, "vendorRepository.requiredAdditionalDataProcessing");
        Map dataProcessingTranslations = this.f0(requiredAdditionalDataProcessing);
        Intrinsics.checkNotNullExpressionValue(dataProcessingTranslations, "getDataProcessingTranslations(requiredAdditionalDataProcessing)");
        return dataProcessingTranslations;
    }

    public final boolean isAllEnabled() {
        return this.allEnabled;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final String getViewAllPurposesLabel() {
        // Unlike the helper-based labels, this looks the key up in the translations map passed in
        // and upper-cases the result.
        String viewAllPurposesLabel = b.getTextFromTranslations(c.l().d().d().f(), "view_all_purposes", StringTransformation.UPPER_CASE);
        return viewAllPurposesLabel;
    }

    public final int getPageOffset() {
        return this.pageOffset;
    }

    /**
     * Returns the "consent_off" text with no transformation; the on/off and legitimate-interest
     * getters below follow the same shape and differ only in key.
     */
    public final String getConsentOffLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String consentOffLabel = LocalizedTextManager.getText(languagesHelper, "consent_off", null, null, 6, null);
        return consentOffLabel;
    }

    public final String getConsentOnLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String consentOnLabel = LocalizedTextManager.getText(languagesHelper, "consent_on", null, null, 6, null);
        return consentOnLabel;
    }

    public final String getLegitimateInterestLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String legitimateInterestLabel = LocalizedTextManager.getText(languagesHelper, "object_to_legitimate_interest", null, null, 6, null);
        return legitimateInterestLabel;
    }

    public final String getLegitimateInterestOffLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String legitimateInterestOffLabel = LocalizedTextManager.getText(languagesHelper, "object_to_legitimate_interest_status_off", null, null, 6, null);
        return legitimateInterestOffLabel;
    }

    public final String getLegitimateInterestOnLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String legitimateInterestOnLabel = LocalizedTextManager.getText(languagesHelper, "object_to_legitimate_interest_status_on", null, null, 6, null);
        return legitimateInterestOnLabel;
    }

    /**
     * Upper-cased like the settings, section-title and bulk-action-title labels, unlike the plain
     * on/off labels.
     */
    public final String getPurposeLegalDescription() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String purposeLegalDescription = LocalizedTextManager.getText(languagesHelper, "purpose_legal_description", StringTransformation.UPPER_CASE, null, 4, null);
        return purposeLegalDescription;
    }

    public final String getPurposesOffLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String purposesOffLabel = LocalizedTextManager.getText(languagesHelper, "purposes_off", null, null, 6, null);
        return purposesOffLabel;
    }

    public final String getPurposesOnLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String purposesOnLabel = LocalizedTextManager.getText(languagesHelper, "purposes_on", null, null, 6, null);
        return purposesOnLabel;
    }

    public final String getReadMoreLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String readMoreLabel = LocalizedTextManager.getText(languagesHelper, "read_more", null, null, 6, null);
        return readMoreLabel;
    }

    public final String getSettingsLabel() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String settingsLabel = LocalizedTextManager.getText(languagesHelper, "settings", StringTransformation.UPPER_CASE, null, 4, null);
        return settingsLabel;
    }

    /**
     * Supplies the essential-purpose label through getLocalizedText with no transformation, the
     * same lookup style as the additional data description.
     */
    @Override
    public String q0() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String essentialPurposeLabel = LocalizedTextManager.getLocalizedText(languagesHelper, "essential_purpose_label", null, null, null, 14, null);
        return essentialPurposeLabel;
    }

    public final String getSectionTitleOnPurposes() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String sectionTitleOnPurposes = LocalizedTextManager.getText(languagesHelper, "section_title_on_purposes", StringTransformation.UPPER_CASE, null, 4, null);
        return sectionTitleOnPurposes;
    }

    public final String getBulkActionOnPurposes() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        // Looked up in a map passed in rather than by key alone, and not upper-cased, unlike the
        // section title below.
        String bulkActionOnPurposes = LocalizedTextManager.getTextFromMap(languagesHelper, c.l().d().d().b(), "bulk_action_on_purposes", null, 4, null);
        return bulkActionOnPurposes;
    }

    public final String getBulkActionSectionTitle() {
        LocalizedTextManager languagesHelper = this.b;
        Intrinsics.checkNotNullExpressionValue(languagesHelper, "languagesHelper");
        String bulkActionSectionTitle = LocalizedTextManager.getText(languagesHelper, "bulk_action_section_title", StringTransformation.UPPER_CASE, null, 4, null);
        return bulkActionSectionTitle;
    }

    public final boolean shouldShowPurpose(Purpose purpose) {
        // With c.s() true, the purpose is hidden only when it is absent from n0() and K1(purpose)
        // returns true; a purpose in n0() is always shown.
        if (c.s()) {
            if (!n0().contains(purpose) && K1(purpose)) {
                if (!i0().contains(purpose)) {
                    K1(purpose);
                }
                return false;
            }
        } else if (!n0().contains(purpose)) {
            i0().contains(purpose);
            return false;
        }
        return true;
    }

    /**
     * Advances only while another page exists, and the last valid page is size - 1. With 3 items
     * the pages are 0..2, so at page 2 this returns false. With an empty list the bound is -1, so
     * even the initial -1 page cannot advance. currentPage and pageOffset always move together.
     */
    public final boolean moveToNextPage() {
        boolean z = true;
        // Because the list is rebuilt for this check, a smaller set from w() can put a page that
        // was valid past the end, and this then returns false.
        if (getCurrentPage() >= getAdditionalDataProcessingList().size() - 1) {
            z = false;
        } else {
            pageOffset++;
            this.currentPage++;
        }
        return z;
    }

    /**
     * Stops at page 0, so the initial -1 state also returns false. pageOffset is decremented in
     * step with currentPage.
     */
    public final boolean moveToPreviousPage() {
        // Only currentPage is checked, so pageOffset can go negative after setPageOffset: with
        // page 2 and offset 0, one step gives page 1 and offset -1.
        if (this.currentPage <= 0) {
            return false;
        }
        this.currentPage--;
        this.pageOffset--;
        return true;
    }

    /**
     * The enable and disable calls swallow DidomiNotReadyException, so v1() still runs after a
     * bulk change that failed.
     */
    public final void setAllPurposesConsent(boolean z) {
        if (z) {
            enableAllPurposes();
        } else {
            disableAllPurposes();
        }
        v1();
    }

    /**
     * Passes a new RejectEvent to T1 with no state change and no v1() call, unlike the consent
     * setters.
     */
    public final void dispatchRejectEvent() {
        T1(new RejectEvent());
    }

    public final void updateLegitimateInterestState(boolean z) {
        if (z) {
            R(f.getValue());
            G1(2);
        } else {
            I(f.getValue());
            G1(0);
        }
        v1();
    }

    @Override
    public List<Purpose> z1(Context context, Set<? extends Purpose> newPurposes) {
        Intrinsics.checkNotNullParameter(newPurposes, "newPurposes");
        // newPurposes is stored in d by reference before y1(context) runs, so later changes to the
        // caller's set show through d; context is not null-checked here, unlike newPurposes.
        d = (Set) newPurposes;
        List preparePurposesForPresentation = y1(context);
        Intrinsics.checkNotNullExpressionValue(preparePurposesForPresentation, "preparePurposesForPresentation(context)");
        return preparePurposesForPresentation;
    }

    public final void updatePurposeConsentState(boolean z) {
        if (z) {
            H(f.getValue());
            H1(0);
        } else {
            Q(f.getValue());
            H1(2);
        }
        v1();
    }
}
