/*
 * Immutable value holding a title resource id, a description resource id and an optional extra
 * layout resource id. Equality, hash code and text are all built from these three.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableListItem {

    private final int titleResId;
    private final int descriptionResId;
    private final Integer extraLayoutResId;

    public ExpandableListItem(int titleResId, int descriptionResId, Integer extraLayoutResId) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.extraLayoutResId = extraLayoutResId;
    }

    /**
     * Kotlin default-argument constructor: when bit 4 of mask is set, the passed extraLayoutResId
     * is ignored and null is used, so mask 4 with 7 still yields null. The marker is unused.
     */
    public ExpandableListItem(int titleResId, int descriptionResId, Integer extraLayoutResId, int mask, DefaultConstructorMarker marker) {
        this(titleResId, descriptionResId, (mask & 4) != 0 ? null : extraLayoutResId);
    }

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final Integer getExtraLayoutResId() {
        return this.extraLayoutResId;
    }

    public final int getDescriptionResId() {
        return this.descriptionResId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandableListItem)) {
            return false;
        }
        ExpandableListItem expandableListItem = (ExpandableListItem) obj;
        if (this.titleResId != expandableListItem.titleResId) {
            return false;
        }
        if (this.descriptionResId != expandableListItem.descriptionResId) {
            return false;
        }
        return Intrinsics.areEqual(this.extraLayoutResId, expandableListItem.extraLayoutResId);
    }

    /**
     * Combines the fields as (title*31 + description)*31 plus the extra id's hash, using 0 when it
     * is null. Title 1, description 2 and no extra give 1023.
     */
    public int hashCode() {
        int i = ((this.titleResId * 31) + this.descriptionResId) * 31;
        Integer num = this.extraLayoutResId;
        return i + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "ExpandableListItem(titleResId=" + this.titleResId + ", descriptionResId=" + this.descriptionResId + ", extraLayoutResId=" + this.extraLayoutResId + ")";
    }
}
