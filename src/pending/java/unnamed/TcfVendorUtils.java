/*
 * Vendor helpers that mostly return fixed results. Timestamp, name and details give null, each
 * purpose or feature query gives a new empty list, consent gives false and support gives true. The
 * unsupported-purpose and unsupported-feature methods only write a debug log. Only isEmptyVendor
 * and collectVendorIds read the vendor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TcfVendorUtils {

    public static Long getVendorTimestamp(VendorItem vendor) {
        return null;
    }

    public static String getVendorName(VendorItem vendor) {
        return null;
    }

    public static VendorConsent getVendorDetails(VendorItem vendor) {
        return null;
    }

    public static List getPurposes(VendorItem vendor) {
        // A fresh ArrayList on every call, so a caller can add to it without affecting other
        // calls.
        return new ArrayList<>();
    }

    public static List getLegIntPurposes(VendorItem vendor) {
        return new ArrayList<>();
    }

    public static List getSpecialPurposes(VendorItem vendor) {
        return new ArrayList<>();
    }

    public static List getFeatures(VendorItem vendor) {
        return new ArrayList<>();
    }

    public static boolean isSubjectToConsent(VendorItem vendor) {
        return false;
    }


    // True only when no purpose or special purpose IDs are declared but feature IDs are.
    public static boolean isEmptyVendor(VendorItem vendor) {
        return vendor.getPurposeIds().isEmpty()
                && vendor.getSpecialPurposeIds().isEmpty()
                && !vendor.getFeatureIds().isEmpty();
    }

    public static boolean isVendorSupported(VendorItem vendor) {
        return true;
    }

    public static void logUnsupportedFlexiblePurposes(
        VendorItem vendor,
        List unsupportedVendorPurposes
    ) {
        Logger.debug("Flexible purposes not supported for VendorTCFV1");
    }

    public static void logUnsupportedSpecialFeatures(
        VendorItem vendor,
        List unsupportedVendorFeatures
    ) {
        Logger.debug("Special features not supported for VendorTCFV1");
    }

    /**
     * Leaves both the vendor and the consent unchanged.
     */
    public static void applyVendorConsent(VendorItem vendor, VendorConsent consent) {
    }

    public static Set<String> collectVendorIds(Collection<VendorItem> vendors) {
        // A HashSet merges duplicate IDs and keeps no order; an empty collection gives an empty
        // set.
        Set<String> ids = new HashSet<>();
        for (VendorItem vendor : vendors) {
            ids.add(vendor.getId());
        }
        return ids;
    }
}
