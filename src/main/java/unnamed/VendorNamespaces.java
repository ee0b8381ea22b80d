/*
 * Gson-mapped holder for a single string read from the JSON key "iab2". Equality and hashing are
 * based on that value alone: two instances are equal when both values are null or equal, and the
 * hash is 0 for null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class VendorNamespaces {

    @SerializedName(value = "iab2")
    private String iab2;

    public final String getIab2() {
        return iab2;
    }

    public final void setIab2(String string) {
        this.iab2 = string;
    }

    @Override
    public String toString() {
        return "VendorNamespaces(iab2=" + iab2 + ")";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } if (!(object instanceof VendorNamespaces)) {
            return false;
        }

        VendorNamespaces vendorNamespaces = (VendorNamespaces) object;
        // Intrinsics.areEqual treats two nulls as equal, so a null iab2 on both sides needs no
        // separate check.
        if (!Intrinsics.areEqual(iab2, vendorNamespaces.iab2)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return (iab2 == null ? 0 : iab2.hashCode());
    }
}
