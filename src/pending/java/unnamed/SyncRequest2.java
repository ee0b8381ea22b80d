/*
 * Value object pairing a request source with a user account, both required non-null at
 * construction. equals and hashCode use both fields. toString prints the pair under the name
 * SyncRequest.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRequest2 {
    @SerializedField("source")
    private final RequestSource source;
    @SerializedField("user")
    private final UserAccount user;

    public SyncRequest2(RequestSource source, UserAccount user) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(user, "user");
        this.source = source;
        this.user = user;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncRequest2)) {
            return false;
        }
        SyncRequest2 syncRequest = (SyncRequest2) other;
        // Source is compared first; a mismatch returns false without comparing users.
        return !Intrinsics.areEqual(this.source, syncRequest.source) ? false : Intrinsics.areEqual(this.user, syncRequest.user);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: source hash 2 and user hash 5 give 2 * 31 + 5 = 67; the constructor's checks
        // keep both fields non-null, so no null guard is needed here.
        return (this.source.hashCode() * 31) + this.user.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "SyncRequest(source=" + this.source + ", user=" + this.user + ')';
    }
}
