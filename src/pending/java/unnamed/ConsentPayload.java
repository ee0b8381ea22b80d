/*
 * Immutable consent record whose fields carry the listed serialized names. The constructor turns
 * the two dates into strings through DurationFormatter and keeps the four consent item groups as
 * given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;

public final class ConsentPayload {
    @SerializedName(value = "created")
    private final String created;
    @SerializedName(value = "purposes")
    private final ConsentItems purposes;
    @SerializedName(value = "purposes_li")
    private final ConsentItems purposesLi;
    @SerializedName(value = "updated")
    private final String updated;
    @SerializedName(value = "vendors")
    private final ConsentItems vendors;
    @SerializedName(value = "vendors_li")
    private final ConsentItems vendorsLi;

    public ConsentPayload(Date date, Date lastUpdated, ConsentItems consentPurposes,
                          ConsentItems liPurposes, ConsentItems consentVendors, ConsentItems liVendors) {
        Intrinsics.checkNotNullParameter(date, "created");
        Intrinsics.checkNotNullParameter(consentPurposes, "consentPurposes");
        Intrinsics.checkNotNullParameter(liPurposes, "liPurposes");
        Intrinsics.checkNotNullParameter(consentVendors, "consentVendors");
        Intrinsics.checkNotNullParameter(liVendors, "liVendors");

        this.purposes = consentPurposes;
        this.purposesLi = liPurposes;
        this.vendors = consentVendors;
        this.vendorsLi = liVendors;

        // When the formatter returns null the field holds an empty string rather than null, so the
        // serialized value is a string either way.
        String formatDate = DurationFormatter.formatDate(date);
        this.created = formatDate != null ? formatDate : "";

        // The update date gets the same empty-string fallback.
        String formatDate2 = DurationFormatter.formatDate(lastUpdated);
        this.updated = formatDate2 != null ? formatDate2 : "";
    }
}
