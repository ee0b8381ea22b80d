/*
 * JSON-mapped vendor record. The JsonName fields carry the vendor id, name, namespace data,
 * purpose and feature id lists, cookie age and disclosure URL, with alternate keys declared for
 * purposes and legIntPurposes. The transient fields after them hold consent state, cached ids and
 * an override flag. Each list getter replaces a null field with a new stored empty list, so
 * additions made through the returned list stay on the vendor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VendorTcfV2 implements VendorItem {
	@JsonName("id")
	private String vendorId;

	@JsonName("name")
	private String vendorName;

	@JsonName("policyUrl")
	private String policyUrl;

	@JsonName("namespace")
	private String namespace;

	@JsonName("namespaces")
	private VendorNamespaces namespaces;

	@JsonName(value = "purposes", alternate = "purposeIds")
	private List<String> purposes;

	@JsonName(value = "legIntPurposes", alternate = "legIntPurposeIds")
	private List<String> legIntPurposes;

	@JsonName("features")
	private List<String> features;

	@JsonName("flexiblePurposes")
	private List<String> flexiblePurposes;

	@JsonName("specialPurposes")
	private List<String> specialPurposes;

	@JsonName("specialFeatures")
	private List<String> specialFeatures;

	@JsonName("cookieMaxAgeSeconds")
	private Long cookieMaxAgeSeconds;

	@JsonName("usesNonCookieAccess")
	private Boolean usesNonCookieAccess;

	@JsonName("deviceStorageDisclosureUrl")
	private String deviceStorageDisclosureUrl;

	@JsonName("iabId")
	private String iabId;

	//-> end of fields read from/written to json.

	public transient ConsentState consentState;

	/**
	 * Created on first call to getCachedIds, like the purpose lists.
	 */
	public transient List<String> cachedIds;

	//set when a consent state is provided.
	public transient boolean isNamespaceOverridden;

	@Override
	public void copyFrom(VendorItem vendorItem) {
		// Order matters: the old vendorId is saved into iabId before it is overwritten with the
		// other item's id. Name, purposes and features are not copied.
		iabId = vendorId;
		vendorId = vendorItem.getId();
		namespace = vendorItem.getNamespace();
		namespaces = vendorItem.getNamespaces();
	}

	/**
	 * A null field, for example a key missing from the JSON, becomes a stored empty list, so
	 * repeated calls return the same instance.
	 */
	@Override
	public List<String> getPurposes() {
		if (purposes == null) {
			purposes = new ArrayList<>();
		}
		return purposes;
	}

	@Override
	public List<String> getLegIntPurposes() {
		if (legIntPurposes == null) {
			legIntPurposes = new ArrayList<>();
		}
		return legIntPurposes;
	}

	@Override
	public List<String> getFlexiblePurposes() {
		if (flexiblePurposes == null) {
			flexiblePurposes = new ArrayList<>();
		}
		return flexiblePurposes;
	}

	@Override
	public List<String> getSpecialPurposes() {
		if (specialPurposes == null) {
			specialPurposes = new ArrayList<>();
		}
		return specialPurposes;
	}

	@Override
	public List<String> getFeatures() {
		if (this.features == null) {
			this.features = new ArrayList<>();
		}
		return features;
	}

	@Override
	public List<String> getSpecialFeatures() {
		if (specialFeatures == null) {
			specialFeatures = new ArrayList<>();
		}
		return specialFeatures;
	}

	@Override
	public List<String> getCachedIds() {
		if (cachedIds == null) {
			cachedIds = new ArrayList<>();
		}
		return cachedIds;
	}

	@Override
	public void setId(String id) {
		vendorId = id;
	}

	@Override
	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	@Override
	public void setConsentState(ConsentState state) {
		// Any call, even with null, sets the flag; nothing here resets it, and isDisclosureExempt
		// returns true from then on.
		isNamespaceOverridden = true;
		this.consentState = state;
	}

	@Override
	public ConsentState getConsentState() {
		return consentState;
	}

	/**
	 * Stores the caller's list as given, null included; the getter later replaces a null with a
	 * new empty list.
	 */
	@Override
	public void setPurposes(List<String> purposesIds) {
		purposes = purposesIds;
	}

	@Override
	public void setLegIntPurposes(List<String> legIntPurposes) {
		this.legIntPurposes = legIntPurposes;
	}

	@Override
	public void setFlexiblePurposes(List<String> flexiblePurposes) {
		this.flexiblePurposes = flexiblePurposes;
	}

	@Override
	public String getId() {
		return vendorId;
	}

	@Override
	public String getName() {
		return vendorName;
	}

	@Override
	public String getNamespace() {
		return namespace;
	}

	@Override
	public VendorNamespaces getNamespaces() {
		return namespaces;
	}

	@Override
	public String getPolicyUrl() {
		return policyUrl;
	}

	@Override
	public String getDeviceStorageDisclosureUrl() {
		return deviceStorageDisclosureUrl;
	}

	@Override
	public String getIabId() {
		return iabId;
	}

	@Override
	public boolean isDisclosureExempt() {
		// Exempt when no disclosure URL was given or a consent state has been set.
		return deviceStorageDisclosureUrl == null || isNamespaceOverridden;
	}

	@Override
	public boolean isValid() {
		// The result comes entirely from VendorUtils.isEmptyVendor for this vendor.
		return VendorUtils.isEmptyVendor(this);
	}

	@Override
	public void setSpecialFeatures(List<String> specialFeatures) {
		this.specialFeatures = specialFeatures;
	}

	@Override
	public boolean isNamespaceValid() {
		// True for the namespace string "iab", or when the namespaces object exists and has a
		// non-null iab entry; a null namespace string fails only the first test.
		return "iab".equals(namespace) || namespaces != null && namespaces.getIab() != null;
	}

	@Override
	public boolean isUsesNonCookieAccess() {
		// A missing value is stored as false on first read, so the return never unboxes null.
		if (usesNonCookieAccess == null)
			usesNonCookieAccess = false;
		return usesNonCookieAccess;
	}

	@Override
	public Long getCookieMaxAgeSeconds() {
		// Null when the value was never set; unlike usesNonCookieAccess it gets no default.
		return cookieMaxAgeSeconds;
	}

	@Override
	public String toString() {
		// Prints only the id.
		return "VendorTCFV2:{" + "id=" + vendorId + '}';
	}
}
