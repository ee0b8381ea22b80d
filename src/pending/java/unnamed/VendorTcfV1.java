/*
 * Vendor record whose fields are filled from JSON through the JsonKey mapping, where purposes and
 * legIntPurposes also accept the listed alternate keys. Plain getters and setters read and write
 * the fields directly, while most derived queries and some setters pass this object to
 * TcfVendorUtils. The three list getters create and store an empty list when the field is null, so
 * they never return null and additions to the returned list persist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VendorTcfV1 implements VendorItem {
    @JsonKey("id")
    private String id;
    @JsonKey("name")
    private String name;
    @JsonKey("policyUrl")
    private String policyUrl;
    @JsonKey("namespace")
    private String namespace;
    @JsonKey("namespaces")
    private VendorNamespaces namespaces;
    @JsonKey(alternate = "purposeIds", value = "purposes")
    private List<String> purposes;
    @JsonKey(alternate = "legIntPurposeIds", value = "legIntPurposes")
    private List<String> legIntPurposes;
    @JsonKey("iabId")
    private String iabId;
    /**
     * Marked transient, so Java serialization skips it, and it carries no JsonKey; getVendorIds
     * creates it on first use.
     */
    public transient List<String> vendorIds;

    @Override
    public FeatureList getConsent() {
        return TcfVendorUtils.getVendorDetails(this);
    }

    @Override
    public List getFeatureIds() {
        return TcfVendorUtils.getSpecialPurposes(this);
    }

    @Override
    public void setFeatureIds(List list) {
        // The list is passed to TcfVendorUtils.logUnsupportedFlexiblePurposes and is not stored.
        TcfVendorUtils.logUnsupportedFlexiblePurposes(this, list);
    }

    @Override
    public VendorNamespaces getNamespaces() {
        return namespaces;
    }

    @Override
    public boolean hasSpecialFeatures() {
        return TcfVendorUtils.isSubjectToConsent(this);
    }

    @Override
    public String getPolicyUrl() {
        return policyUrl;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isPurposeSet() {
        return TcfVendorUtils.isVendorSupported(this);
    }

    @Override
    public void setLegIntPurposes(List<String> list) {
        this.legIntPurposes = list;
    }

    @Override
    public boolean isValidNamespace() {
        // True when namespace equals the empty string, or when namespaces is set and its getIab2
        // is non-null; a null namespace with no namespaces gives false.
        return "".equals(this.namespace) || (this.namespaces != null && this.namespaces.getIab2() != null);
    }

    @Override
    public String getVersion() {
        return TcfVendorUtils.getVendorName(this);
    }

    @Override
    public List<String> getPurposes() {
        if (this.purposes == null) {
            this.purposes = new ArrayList<String>();
        }
        return this.purposes;
    }

    @Override
    public List getFlexiblePurposes() {
        return TcfVendorUtils.getPurposes(this);
    }

    @Override
    public String getIabId() {
        return this.iabId;
    }

    @Override
    public void copyFrom(VendorItem vendorItem) {
        // The old id moves to iabId before id is overwritten; swapping these two lines would copy
        // the new id into iabId. Only the id, namespace and namespaces come from the other item,
        // and the name and purposes stay as they were.
        this.iabId = this.id;
        this.id = vendorItem.getId();
        this.namespace = vendorItem.getNamespace();
        this.namespaces = vendorItem.getNamespaces();
    }

    @Override
    public List getStacks() {
        return TcfVendorUtils.getFeatures(this);
    }

    @Override
    public void setNamespace(String str) {
        this.namespace = str;
    }

    @Override
    public boolean isStacked() {
        return TcfVendorUtils.isEmptyVendor(this);
    }

    @Override
    public void setStacks(List list) {
        // The list is passed to TcfVendorUtils.logUnsupportedSpecialFeatures and is not stored.
        TcfVendorUtils.logUnsupportedSpecialFeatures(this, list);
    }

    @Override
    public void setId(String str) {
        this.id = str;
    }

    @Override
    public void setPurposes(List<String> list) {
        this.purposes = list;
    }

    @Override
    public String toString() {
        // Shows only the id, for example "VendorTCFV1:{id=42}".
        return "VendorTCFV1:{id=" + this.id + "}";
    }

    @Override
    public List<String> getLegIntPurposes() {
        if (this.legIntPurposes == null) {
            this.legIntPurposes = new ArrayList<String>();
        }
        return this.legIntPurposes;
    }

    @Override
    public void applyConsent(FeatureList featureList) {
        TcfVendorUtils.applyVendorConsent(this, featureList);
    }

    @Override
    public List getSpecialPurposes() {
        return TcfVendorUtils.getLegIntPurposes(this);
    }

    @Override
    public List<String> getVendorIds() {
        if (this.vendorIds == null) {
            this.vendorIds = new ArrayList<String>();
        }
        return this.vendorIds;
    }

    @Override
    public Long getTimestamp() {
        return TcfVendorUtils.getVendorTimestamp(this);
    }
}
