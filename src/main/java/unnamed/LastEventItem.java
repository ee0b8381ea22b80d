/*
 * Immutable value that holds an optional HttpRequest, an optional ApiCallRecord and a required
 * LastEventAdapterViewType. Equality, hash and string form are built over all three fields, so two
 * items with equal parts compare equal and hash alike.
 */
package unnamed;

import com.torrodex.login.analytics.view.LastEventAdapterViewType;

import kotlin.jvm.internal.Intrinsics;

public final class LastEventItem {
    public final HttpRequest analyticsEvent;
    public final ApiCallRecord apiCall;
    public final LastEventAdapterViewType type;

    public LastEventItem(
            HttpRequest analyticsEvent,
            ApiCallRecord apiCall,
            LastEventAdapterViewType type
    ) {
        // Only type is null-checked; the other two fields may be null, and equals and hashCode
        // treat null as an ordinary value.
        Intrinsics.checkNotNullParameter(type, "type");
        this.analyticsEvent = analyticsEvent;
        this.apiCall = apiCall;
        this.type = type;
    }

    public final HttpRequest getHttpRequest() {
        return analyticsEvent;
    }

    public final ApiCallRecord getApiCall() {
        return apiCall;
    }

    public final LastEventAdapterViewType getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LastEventItem)) return false;
        LastEventItem that = (LastEventItem) other;
        if (!Intrinsics.areEqual(this.analyticsEvent, that.analyticsEvent)) return false;
        if (!Intrinsics.areEqual(this.apiCall, that.apiCall)) return false;
        // type is compared by identity, while the nullable fields above go through
        // Intrinsics.areEqual, where two nulls count as equal.
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold with null fields counted as 0, e.g. both records null gives
        // ((0*31)+0)*31 + type.hashCode(), which is just the type's hash.
        return ((((this.analyticsEvent == null ? 0 : this.analyticsEvent.hashCode()) * 31)
                + (this.apiCall == null ? 0 : this.apiCall.hashCode())) * 31)
                + this.type.hashCode();
    }

    @Override
    public String toString() {
        return "LastEventItem(analyticsEvent=" + this.analyticsEvent + ", apiCall=" + this.apiCall + ", type=" + this.type + ")";
    }
}
