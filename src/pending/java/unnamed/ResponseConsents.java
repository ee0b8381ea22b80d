/*
 * Holds four consent values read from the JSON keys purposes, vendors, purposes_li and vendors_li,
 * with value-based equality, hashing and a readable toString. The class has no setters or
 * constructor arguments, and only exposes the four fields through getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseConsents {
    @JsonName("purposes")
    private ConsentValue consentPurposes;
    @JsonName("vendors")
    private ConsentValue consentVendors;
    @JsonName("purposes_li")
    private ConsentValue liPurposes;
    @JsonName("vendors_li")
    private ConsentValue liVendors;

    public final ConsentValue getConsentPurposes() {
        return this.consentPurposes;
    }

    public final ConsentValue getConsentVendors() {
        return this.consentVendors;
    }

    public final ConsentValue getLiPurposes() {
        return this.liPurposes;
    }

    public final ConsentValue getLiVendors() {
        return this.liVendors;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResponseConsents)) {
            return false;
        }
        ResponseConsents responseConsents = (ResponseConsents) obj;
        // The two purposes fields are compared first, and any mismatch returns false before the
        // vendors are checked; Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.consentPurposes, responseConsents.consentPurposes) || !Intrinsics.areEqual(this.liPurposes, responseConsents.liPurposes)) {
            return false;
        }
        // Both vendor fields must match for a true result.
        if (Intrinsics.areEqual(this.consentVendors, responseConsents.consentVendors) && Intrinsics.areEqual(this.liVendors, responseConsents.liVendors)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, with null counting as 0. Hashes 1, 2, 3 and 4 give
        // ((1*31+2)*31+3)*31+4 = 31810.
        ConsentValue consentValue = this.consentPurposes;
        int i = 0;
        int hashCode = (consentValue == null ? 0 : consentValue.hashCode()) * 31;
        ConsentValue consentValue2 = this.liPurposes;
        int hashCode2 = (hashCode + (consentValue2 == null ? 0 : consentValue2.hashCode())) * 31;
        ConsentValue consentValue3 = this.consentVendors;
        int hashCode3 = (hashCode2 + (consentValue3 == null ? 0 : consentValue3.hashCode())) * 31;
        ConsentValue consentValue4 = this.liVendors;
        if (consentValue4 != null) {
            i = consentValue4.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        // Prints the fields in the order equals checks them, not in declaration order.
        return "ResponseConsents(consentPurposes=" + this.consentPurposes + ", liPurposes=" + this.liPurposes + ", consentVendors=" + this.consentVendors + ", liVendors=" + this.liVendors + ")";
    }
}
