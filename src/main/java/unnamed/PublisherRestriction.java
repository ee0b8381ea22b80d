/*
 * Holds one publisher restriction: a purpose identified by string and numeric id, a
 * special-feature flag, a restriction type, and two vendor id sets that can be replaced after
 * construction. equals, hashCode and toString cover all six fields, so replacing either set
 * through its setter changes equality and hash. An instance should therefore not be changed while
 * it is held in a hash-based collection.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.iabtcf.v2.RestrictionType;

import java.util.Set;

public final class PublisherRestriction {

	public final String purposeId;
	public final int purposeIabId;
	public final boolean specialFeature;
	public final RestrictionType restrictionType;
	/**
	 * Either vendor set may be null: the constructor does not check them, and equals and hashCode
	 * both accept null.
	 */
	public Set<Integer> vendorIds;
	public Set<Integer> tcStringVendorIds;

	public PublisherRestriction(String purposeId, int purposeIabId, boolean specialFeature,
	                            RestrictionType restrictionType,
	                            Set<Integer> vendorIds, Set<Integer> tcStringVendorIds) {
		// purposeId and restrictionType must be non-null; a null fails here, before any field is
		// assigned.
		Intrinsics.checkNotNullParameter(purposeId, "purposeId");
		Intrinsics.checkNotNullParameter(restrictionType, "restrictionType");
		this.purposeId = purposeId;
		this.purposeIabId = purposeIabId;
		this.specialFeature = specialFeature;
		this.restrictionType = restrictionType;
		this.vendorIds = vendorIds;
		this.tcStringVendorIds = tcStringVendorIds;
	}

	public int getPurposeIabId() {
		return this.purposeIabId;
	}

	public String getPurposeId() {
		return this.purposeId;
	}

	public RestrictionType getRestrictionType() {
		return this.restrictionType;
	}

	public boolean isSpecialFeature() {
		return this.specialFeature;
	}

	public Set<Integer> getTcStringVendorIds() {
		return this.tcStringVendorIds;
	}

	public void setTcStringVendorIds(Set<Integer> tcStringVendorIds) {
		this.tcStringVendorIds = tcStringVendorIds;
	}

	/**
	 * Bit 16 of defaultsMask replaces vendorIds with null and bit 32 replaces tcStringVendorIds.
	 * For example, a mask of 48 (16|32) nulls both, and other bits have no effect.
	 */
	public PublisherRestriction(String purposeId, int purposeIabId, boolean specialFeature, RestrictionType restrictionType, Set vendorIds, Set tcStringVendorIds, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
		this(purposeId, purposeIabId, specialFeature, restrictionType, (defaultsMask & 16) != 0 ? null : vendorIds, (defaultsMask & 32) != 0 ? null : tcStringVendorIds);
	}

	@Override
	public boolean equals(Object target) {
		if (this == target) {
			return true;
		}
		if (!(target instanceof PublisherRestriction)) {
			return false;
		}
		PublisherRestriction other = (PublisherRestriction) target;
		if (!Intrinsics.areEqual(this.purposeId, other.purposeId)) {
			return false;
		}
		if (this.purposeIabId != other.purposeIabId) {
			return false;
		}
		if (this.specialFeature != other.specialFeature) {
			return false;
		}
		if (this.restrictionType != other.restrictionType) {
			return false;
		}
		if (!Intrinsics.areEqual(this.vendorIds, other.vendorIds)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.tcStringVendorIds, other.tcStringVendorIds)) {
			return false;
		}
		return true;
	}

	public Set<Integer> getVendorIds() {
		return this.vendorIds;
	}

	public void setVendorIds(Set<Integer> vendorIds) {
		this.vendorIds = vendorIds;
	}

	@Override
	public int hashCode() {
		// Fields are combined with the 31 multiplier in declaration order, and a null set
		// contributes 0; specialFeature adds 1 when true. purposeId and restrictionType are
		// dereferenced without a check, relying on the constructor's non-null checks.
		int result = this.purposeId.hashCode();
		int hashCode2 = ((result * 31) + this.purposeIabId) * 31;
		int hashCode3 = (((hashCode2 + (this.specialFeature ? 1 : 0)) * 31) + this.restrictionType.hashCode()) * 31;
		Set<Integer> vendors = this.vendorIds;
		int hashCode4 = (hashCode3 + (vendors == null ? 0 : vendors.hashCode())) * 31;
		Set<Integer> set = this.tcStringVendorIds;
		return hashCode4 + (set != null ? set.hashCode() : 0);
	}

	@Override
	public String toString() {
		return "PublisherRestriction(purposeId=" + this.purposeId + ", purposeIabId=" + this.purposeIabId + ", specialFeature=" + this.specialFeature + ", restrictionType=" + this.restrictionType + ", vendorIds=" + this.vendorIds + ", tcStringVendorIds=" + this.tcStringVendorIds + ")";
	}
}
