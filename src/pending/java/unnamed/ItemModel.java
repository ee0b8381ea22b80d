/*
 * View model for a consent screen that lists vendors and shows one vendor's details. The
 * constructor loads all vendors from VendorRepository, sorts them by name ignoring case, and reads
 * theme colours and the IAB-icon flag from ConsentConfig once. Choices are written into four
 * collections of VendorConsentStore: accepted and rejected consent, and accepted and objected
 * legitimate interest. Per-vendor changes are announced through ItemSource as TokenWrapper
 * (accept) or TokenRevoked (refuse) events. LiveData fields carry the selected vendor, its consent
 * and leg-int states and its enabled flag to the UI. The states use 0 accepted, 2 refused, 1
 * neither. Labels are looked up in LocalizedTextManager by key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;
import io.didomi.sdk.resources.StringTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ItemModel extends BaseViewModel {

	/**
	 * Set only by selectVendor, together with vendorEnabledLiveData taken from the vendor's own
	 * isEnabled flag.
	 */
	@NonNull
	public GoalsLiveData<VendorItem> selectedVendor = new GoalsLiveData<>();

	/**
	 * Tri-state consent value for the shown vendor as written by updateVendorChoice: 0 accepted, 2
	 * rejected, 1 in neither collection.
	 */
	@NonNull
	public GoalsLiveData<Integer> consentStateLiveData = new GoalsLiveData<>();

	/**
	 * updateVendorChoice only writes 0 (leg-int accepted) or 2 here; an objected vendor and an
	 * untouched vendor both show as 2.
	 */
	@NonNull
	public GoalsLiveData<Integer> legIntStateLiveData = new GoalsLiveData<>();

	@NonNull
	public GoalsLiveData<Boolean> vendorEnabledLiveData = new GoalsLiveData<>();

	@NonNull
	public ConfigurationRepository configProvider;

	@NonNull
	public LocalizedTextManager textResolver;

	@NonNull
	public ItemSource eventDispatcher;

	/**
	 * Obtained once at construction; every setter below edits this store's collections in place
	 * rather than keeping local copies.
	 */
	@NonNull
	public VendorConsentStore vendorConsentStore = VendorConsentStore.Companion.get();

	/**
	 * True only while updateVendorChoice writes the two state LiveData values. Observers reached
	 * during those writes can read it through isUpdating.
	 */
	public boolean isUpdatingVendor = false;

	@ColorInt
	public int primaryColor;

	public GradientDrawable buttonBackground;

	@ColorInt
	public int textColor;

	@ColorInt
	public int dividerColor;

	/**
	 * Sorted copy of the repository's vendors; the bulk checks and applyDefaultChoice iterate this
	 * list in that order.
	 */
	@NonNull
	public List<VendorItem> vendors;

	@NonNull
	public VendorRepository vendorRepository;

	public boolean showIabIcons;

	/**
	 * Null until hasAnyVendor first runs; after that the computed answer is reused even if
	 * configuration later changes.
	 */
	public Boolean cachedHasVendors;

	public boolean hasDarkTheme;

	public ItemModel(@NonNull ConfigurationRepository pipelineFactory,
					@NonNull ItemSource eventPublisher,
					@NonNull VendorRepository vendorRepository,
					@NonNull LocalizedTextManager localizedTextManager
    ) {

		this.configProvider = pipelineFactory;
		this.eventDispatcher = eventPublisher;
		this.vendorRepository = vendorRepository;
		this.textResolver = localizedTextManager;

		// Copied into a new list so the sort below reorders only this model's list.
		vendors = new ArrayList<>(this.vendorRepository.getAllVendors());
		Collections.sort(vendors, (o1, o2) -> compareVendorNames(o1, o2));

		// Theme colours, button background and dark-theme flag are computed once here and then
		// only read by the getters.
		applyThemeConfig(pipelineFactory.getConsentConfig().getTheme());

		// Fixed for the model's lifetime; getVendorDisclaimer and buildVendorTitle both check it
		// together with vendor.isIab().
		showIabIcons = pipelineFactory.getConsentConfig().getApp().getIab().getTcf().isIabIconsEnabled();
	}

	public int getTextColor() {
		return textColor;
	}

	public boolean isDarkTheme() {
		return hasDarkTheme;
	}

	public List<Purpose> getVendorLegIntPurposes(@NonNull VendorItem vendor) {
		List<Purpose> result = new ArrayList<>();

		// Purpose ids the repository does not resolve (findPurpose returns null) are skipped
		// silently, so the result can be shorter than the id list.
		for (String id : vendor.getLegIntPurposeIds()) {
			Purpose purpose = findPurpose(id);
			if (purpose != null) {
				result.add(purpose);
			}
		}

		return result;
	}

	@Nullable
	public String[] getLegIntPurposeDetails(@NonNull VendorItem vendor) {
		List<Purpose> purposes = getVendorLegIntPurposes(vendor);

		// Returns null rather than an empty array when no leg-int purpose resolves, so callers can
		// hide the section.
		if (purposes.size() == 0) return null;

		return new String[]{getLegIntLabel(), DataProcessingFormatter.describeProcessings(textResolver, purposes)};
	}

	public int getDividerColor() {
		return dividerColor;
	}

	public String getLegIntLabel() {
		return textResolver.getText("data_processing_based_legitimate_interest");
	}

	public String getVendorDisclaimer(@NonNull VendorItem vendor) {
		// Example: an IAB vendor with icons disabled uses "non_iab_vendor_disclaimer" and gets no
		// {IABPolicyUrl} variable.
		boolean isIabVendor = vendor.isIab() && showIabIcons;
		String key = isIabVendor ? "iab_vendor_disclaimer" : "non_iab_vendor_disclaimer";

		Map<String, String> variables = new HashMap<>();
		variables.put("{name}", vendor.getName());
		variables.put("{policyUrl}", vendor.getPrivacyPolicyUrl());

		if (isIabVendor) {
			variables.put("{IABPolicyUrl}", "https://iabeurope.eu/transparency-consent-framework/");
		}

		return textResolver.getFormattedText(key, StringTransformation.NONE, variables);
	}

	public String getDeviceStorageLabel() {
		return textResolver.getText("device_storage");
	}

	public String getAdditionalDataLabel() {
		return textResolver.getText("additional_data_processing");
	}

	public Purpose findPurpose(@NonNull String id) {
		return vendorRepository.getPurpose(id);
	}

	public String getSelectPartnersLabel() {
		return textResolver.getText("select_partners");
	}

	public String getSaveLabel() {
		return textResolver.getText("save_11a80ec3");
	}

	public GradientDrawable getButtonBackground() {
		return buttonBackground;
	}

	public GoalsLiveData<VendorItem> getVendorLiveData() {
		return selectedVendor;
	}

	public GoalsLiveData<Integer> getConsentStateLiveData() {
		return consentStateLiveData;
	}

	public GoalsLiveData<Boolean> getEnabledLiveData() {
		return vendorEnabledLiveData;
	}

	public GoalsLiveData<Integer> getLegIntStateLiveData() {
		return legIntStateLiveData;
	}

	public Spanned getPrivacyPolicyHtml() {
		// The configured policy value is first resolved as a raw localized text, and only then
		// parsed as HTML.
		return Html.fromHtml(textResolver.getRawText(configProvider.getConsentConfig().getPreferences().getPrivacy().getPolicyText()));
	}

	public Spanned getPrivacyTermsHtml() {
		return Html.fromHtml(textResolver.getRawText(configProvider.getConsentConfig().getPreferences().getPrivacy().getTermsText()));
	}

	public int getPrimaryColor() {
		return primaryColor;
	}

	@NonNull
	public CharSequence buildVendorTitle(
			@NonNull Context context,
			@NonNull VendorItem vendor,
			@NonNull Bitmap drawable,
			@NonNull Bitmap adDrawable
	) {
		String vendorName = vendor.getName();

		// Non-IAB vendors, or any vendor while icons are off, get the plain name with no spans.
		if (!vendor.isIab() || !showIabIcons) {
			return vendorName;
		}

		SpannableString vendorNameWithIab = new SpannableString(
				vendorName + " " + context.getResources().getString(ResourceIds3.iabIconString));

		// Example: for name "Acme" (length 4), the first image replaces index 4, the space. The
		// second image covers index 5 to the end, the icon string from resources.
		vendorNameWithIab.setSpan(new ImageSpan(context, drawable),
				vendorName.length(),
				vendorName.length() + 1,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		vendorNameWithIab.setSpan(new ImageSpan(context, adDrawable),
				vendorName.length() + 1,
				vendorNameWithIab.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return vendorNameWithIab;
	}

	public int getVendorState(@NonNull VendorItem vendor) {
		// Example: consent applicable and accepted, leg-int applicable but not accepted. The first
		// test fails, and the second finds leg-int missing, so the result is 1. A vendor with
		// neither basis applicable gets 2.
		if ((vendorConsentStore.getRejectedConsent().contains(vendor) || !isConsentApplicable(vendor)) && (!vendorConsentStore.getAcceptedLegInt().contains(vendor) || !isLegIntApplicable(vendor))) {
			return 2;
		} else if (!((!vendorConsentStore.getAcceptedConsent().contains(vendor) && isConsentApplicable(vendor)) || (!vendorConsentStore.getAcceptedLegInt().contains(vendor) && isLegIntApplicable(vendor)))) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * State 1 only clears both consent collections and dispatches nothing. 0 accepts consent, 2
	 * rejects it through setLegIntAccepted, and each dispatches an event. Any other value does
	 * nothing.
	 */
	public void applyConsentChoice(VendorItem vendor, int state) {
		switch (state) {
			case 1:
				clearVendorChoice(vendor);
				break;
			case 0:
				setVendorConsented(vendor);
				dispatchEvent(new TokenWrapper(vendor.getId()));
				break;
			case 2:
				setLegIntAccepted(vendor);
				dispatchEvent(new TokenRevoked(vendor.getId()));
		}
	}

	/**
	 * Only 0 and 2 act; 1 or any other value leaves the leg-int collections and events untouched.
	 */
	public void applyLegIntChoice(VendorItem vendor, int state) {
		if (state == 0) {
			setVendorLegInt(vendor);
			this.dispatchEvent(new TokenWrapper(vendor.getId()));
		} else if (state == 2) {
			setVendorObjected(vendor);
			dispatchEvent(new TokenRevoked(vendor.getId()));
		}
	}

	public boolean isVendorEnabledValue() {
		Boolean enabled = this.vendorEnabledLiveData.getValue();
		// A null LiveData value counts as not enabled.
		return enabled != null && enabled;
	}

	public void updateVendorChoice(@NonNull VendorItem vendor) {
		isUpdatingVendor = true;

		// Leg-int has no "neither" state here: anything not in the accepted collection maps to 2.
		int legIntState = vendorConsentStore.getAcceptedLegInt().contains(vendor) ? 0 : 2;
		setLegIntState(legIntState);

		int consentState = vendorConsentStore.getAcceptedConsent().contains(vendor) ? 0 :
				vendorConsentStore.getRejectedConsent().contains(vendor) ? 2 : 1;
		setConsentState(consentState);

		isUpdatingVendor = false;
	}

	public boolean isUpdating() {
		return isUpdatingVendor;
	}

	public void saveVendorInBackground(VendorItem vendor) {
		// Runs saveVendor on the background executor. That is why saveVendor uses postValue
		// instead of setValue.
		AppExecutors.getBackground().execute(() -> saveVendor(vendor));
	}

	/**
	 * Dispatches only an event for 0 or 2 and does not touch the store itself. notifyVendorChanged
	 * runs for every state, including 1.
	 */
	public void applyBulkChoice(int state) {
		if (state == 0) {
			dispatchEvent(new PlaceholderBase());
		} else if (state == 2) {
			dispatchEvent(new BaseModel2());
		}

		notifyVendorChanged();
	}

	public void applyVendorChoice(VendorItem vendor, int state) {
		switch (state) {
			case 1:
				// Consent applicability is kept so the revoke event below fires only when leg-int
				// is applicable and consent is not. A vendor with both bases applicable gets no
				// event in state 1.
				boolean vendorConsentApplicable = isConsentApplicable(vendor);

				if (vendorConsentApplicable) {
					clearVendorChoice(vendor);
				}

				if (isLegIntApplicable(vendor)) {
					setVendorObjected(vendor);
					if (!vendorConsentApplicable) {
						dispatchEvent(new TokenRevoked(vendor.getId()));
					}
				}

				break;

			case 0:
				if (isConsentApplicable(vendor)) {
					setVendorConsented(vendor);
				}

				if (isLegIntApplicable(vendor)) {
					setVendorLegInt(vendor);
				}

				// Unlike state 1, states 0 and 2 always dispatch their event, even when neither
				// basis is applicable.
				dispatchEvent(new TokenWrapper(vendor.getId()));
				break;

			case 2:
				if (isConsentApplicable(vendor)) {
					setLegIntAccepted(vendor);
				}

				if (isLegIntApplicable(vendor)) {
					setVendorObjected(vendor);
				}

				dispatchEvent(new TokenRevoked(vendor.getId()));
				break;
		}
	}

	public void notifyVendorChanged() {
		// If the SDK is not ready, the exception is printed and the notification is dropped.
		try {
			Didomi.A().s().triggerUIActionVendorChangedEvent();
		} catch (DidomiNotReadyException e) {
			e.printStackTrace();
		}
	}

	public void setConsentState(Integer state) {
		consentStateLiveData.setValue(state);
	}

	public void setLegIntState(Integer state) {
		legIntStateLiveData.setValue(state);
	}

	public final void saveVendor(VendorItem vendor) {
		// Persists first, then posts TRUE, so observers see enabled only after persistVendor
		// returns.
		configProvider.persistVendor(vendor);
		vendorEnabledLiveData.postValue(Boolean.TRUE);
	}

	public void selectVendor(VendorItem vendor) {
		this.selectedVendor.setValue(vendor);
		this.vendorEnabledLiveData.setValue(vendor.isEnabled());
	}

	public boolean hasDetails(VendorItem vendor) {
		return vendor.getStorageDuration() != null || vendor.hasOtherMeansOfStorage();
	}

	public final boolean hasAnyVendorChoice() {
		// Stops at the first vendor with any applicable basis; an empty list gives false.
		for (VendorItem vendor : vendors) {
			if (isVendorApplicable(vendor)) {
				return true;
			}
		}
		return false;
	}

	public boolean hasFeatures(@NonNull VendorItem vendor) {
		FeatureList features = vendor.getFeatures();
		return features != null && features.getItems() != null && !features.getItems().isEmpty();
	}

	public boolean allVendorsConsented() {
		for (VendorItem vendor : vendors) {
			// True only if every applicable consent and leg-int is accepted; an empty list gives
			// true.
			if ((isConsentApplicable(vendor) && !vendorConsentStore.getAcceptedConsent().contains(vendor)) || (isLegIntApplicable(vendor) && !vendorConsentStore.getAcceptedLegInt().contains(vendor))) {
				return false;
			}
		}
		return true;
	}

	public boolean hasAnyVendor() {
		if (cachedHasVendors == null) {
			cachedHasVendors = hasAnyVendorChoice();
		}
		return cachedHasVendors;
	}

	public boolean allLegIntAccepted() {
		for (VendorItem vendor : vendors) {
			// True only when every vendor's applicable consent is in the rejected collection and
			// no applicable leg-int is accepted, so it checks for full refusal. An empty list
			// gives true.
			if ((isConsentApplicable(vendor) && !vendorConsentStore.getRejectedConsent().contains(vendor)) || isLegIntApplicable(vendor) && vendorConsentStore.getAcceptedLegInt().contains(vendor)) {
				return false;
			}
		}
		return true;
	}

	public boolean isConsentApplicable(@NonNull VendorItem vendor) {
		// When leg-int is unsupported, every vendor counts as consent-based, even with no consent
		// purpose ids.
		return !isLegIntSupported() || !vendor.getConsentPurposeIds().isEmpty();
	}

	public void setVendorConsented(VendorItem vendor) {
		// Removing before adding keeps the vendor out of both consent collections at once.
		vendorConsentStore.getRejectedConsent().remove(vendor);
		vendorConsentStore.getAcceptedConsent().add(vendor);
	}

	public boolean isLegIntApplicable(@NonNull VendorItem vendor) {
		// Needs both configuration support and at least one leg-int purpose id.
		return isLegIntSupported() && !vendor.getLegIntPurposeIds().isEmpty();
	}

	public void setVendorLegInt(VendorItem vendor) {
		vendorConsentStore.getObjectedLegInt().remove(vendor);
		vendorConsentStore.getAcceptedLegInt().add(vendor);
	}

	public boolean isVendorApplicable(VendorItem vendor) {
		return isConsentApplicable(vendor) || isLegIntApplicable(vendor);
	}

	public void setLegIntAccepted(VendorItem vendor) {
		// Despite the name, this moves the vendor into rejected consent and out of accepted
		// consent; leg-int is untouched.
		vendorConsentStore.getRejectedConsent().add(vendor);
		vendorConsentStore.getAcceptedConsent().remove(vendor);
	}

	public boolean isDataProcessingActive() {
		return this.configProvider.getConsentConfig().getApp().isDataProcessingEnabled();
	}

	public void setVendorObjected(@NonNull VendorItem vendor) {
		// Mirrors setVendorLegInt, so a vendor is never left in both leg-int collections by these
		// setters.
		vendorConsentStore.getAcceptedLegInt().remove(vendor);
		vendorConsentStore.getObjectedLegInt().add(vendor);
	}

	public boolean hasStorageDisclosure(@NonNull VendorItem vendor) {
		return configProvider.isStorageDisclosureEnabled() && vendorRepository.getStorageItems(vendor).size() > 0;
	}

	public String getVendorIllustrationsText(@NonNull VendorItem vendor) {
		Set<ItemDetails> storageItems = vendorRepository.getStorageItems(vendor);
		return DataProcessingFormatter.describeProcessings(textResolver, storageItems);
	}

	public boolean hasStorageCategories(@NonNull VendorItem vendor) {
		return !vendor.getStorageCategories().isEmpty();
	}

	public boolean isLegIntSupported() {
		// Read from configuration on every call, unlike showIabIcons, so both applicability checks
		// follow the current config.
		return configProvider.getConsentConfig().getApp().getIab().getTcf().supports(2);
	}

	public List<VendorItem> getVendors() {
		return vendors;
	}

	public void dispatchEvent(BaseException event) {
		eventDispatcher.dispatch(event);
	}

	public String getAllPartnersLabel() {
		// Example: with 12 vendors this returns the localized "all_partners" text followed by "
		// (12)".
		return textResolver.getText("all_partners") + " (" + vendors.size() + ")";
	}

	public void clearVendorChoice(VendorItem vendor) {
		// Leaves the vendor in neither consent collection, which updateVendorChoice reports as 1.
		vendorConsentStore.getRejectedConsent().remove(vendor);
		vendorConsentStore.getAcceptedConsent().remove(vendor);
	}

	public String getLearnMoreText() {
		return TextFormatter.buildLearnMoreText(configProvider, textResolver);
	}

	public void applyDefaultChoice(int state) {
		// All four collections are emptied first, so earlier per-vendor choices are discarded.
		vendorConsentStore.getRejectedConsent().clear();
		vendorConsentStore.getAcceptedConsent().clear();
		vendorConsentStore.getObjectedLegInt().clear();
		vendorConsentStore.getAcceptedLegInt().clear();

		for (VendorItem vendor : vendors) {
			if (isConsentApplicable(vendor)) {
				if (state == 0) {
					vendorConsentStore.getAcceptedConsent().add(vendor);
				} else if (state == 2) {
					vendorConsentStore.getRejectedConsent().add(vendor);
				}
			}

			if (isLegIntApplicable(vendor)) {
				if (state == 0) {
					vendorConsentStore.getAcceptedLegInt().add(vendor);
				} else {
					vendorConsentStore.getObjectedLegInt().add(vendor);
				}
			}
		}
	}

	@Nullable
	public String[] getConsentDetails(@NonNull VendorItem vendor) {
		List<Purpose> purposes = getConsentPurposes(vendor);

		// Null when no consent purpose resolves; otherwise a two-element array of label and
		// description.
		if (purposes.size() == 0) {
			return null;
		}

		return new String[]{getConsentLabel(), DataProcessingFormatter.describeProcessings(textResolver, purposes)};
	}

	public String getConsentLabel() {
		return textResolver.getText("data_processing_based_consent");
	}

	public List<Purpose> getConsentPurposes(@NonNull VendorItem vendor) {

		List<Purpose> result = new ArrayList<>();
		for (String purposeId : vendor.getConsentPurposeIds()) {
			Purpose purpose = findPurpose(purposeId);
			if (purpose != null) {
				result.add(purpose);
			}
		}
		return result;
	}

	public String getStorageText(VendorItem vendor) {
		Map<String, String> variables = new HashMap<>();
		variables.put("{vendorName}", vendor.getName());

		Long storageDuration = vendor.getStorageDuration();
		String text = null;

		if (vendor.hasOtherMeansOfStorage()) {
			// Null if the key has no text, in which case nothing is appended below.
			text = textResolver.getTextOrNull("other_means_of_storage");
		}

		// If storage duration is null, we return only the "other means of storage" part if exists
		if (storageDuration == null) {
			return text;
		}

		String storageText;

		// If storage duration = 0, it's a browsing session storage duration
		if (storageDuration > 0) {
			variables.put("{humanizedStorageDuration}", DurationFormatter.formatDuration(textResolver, storageDuration));
			storageText = textResolver.getDurationText("vendor_storage_duration", StringTransformation.NONE, variables) + ".";
		} else {
			storageText = textResolver.getDurationText("browsing_session_storage_duration", StringTransformation.NONE, variables);
		}

		if (text != null) {
			// Example: a positive duration plus other means gives "<duration sentence>. <other
			// means sentence>".
			storageText = String.format("%s %s", storageText, text);
		}

		return storageText;
	}

	public String getDataProcessingText(VendorItem vendor) {
		Set<Purpose> processings = vendorRepository.getPurposes(vendor);
		return DataProcessingFormatter.describeProcessings(textResolver, processings);
	}

	public String getRequiredDataProcessingLabel() {
		return textResolver.getText("required_data_processing");
	}

	private void applyThemeConfig(@NonNull ConsentConfig.ThemeConfig themeConfig) {
		// Called only from the constructor, so later theme changes are not picked up.
		primaryColor = ThemeUtils.resolvePrimaryColor(themeConfig);
		buttonBackground = ThemeUtils.buildButtonBackground(themeConfig);
		textColor = ThemeUtils.resolveTextColor(themeConfig);
		dividerColor = ThemeUtils.resolveDividerColor(themeConfig);
		hasDarkTheme = ThemeUtils.isDarkThemeEnabled(themeConfig);
	}


	public static int compareVendorNames(VendorItem o1, VendorItem o2) {
		// Case-insensitive, so "acme" and "Acme" compare equal and keep their repository order in
		// the stable sort. A null name on either vendor throws NullPointerException.
		return o1.getName().compareToIgnoreCase(o2.getName());
	}
}
