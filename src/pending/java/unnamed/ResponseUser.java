/*
 * Holds one token read from the JSON field "token". equals, hashCode and toString depend only on
 * that token.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseUser {
    @SerializedName("token")
    private AuthToken token;

    public final AuthToken getToken() {
        return this.token;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponseUser)) {
            return false;
        }
        ResponseUser responseUser = (ResponseUser) other;
        // Intrinsics.areEqual treats two null tokens as equal.
        if (Intrinsics.areEqual(this.token, responseUser.token)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        AuthToken authToken = this.token;
        if (authToken == null) {
            // A null token hashes to 0, which is consistent with two null tokens being equal.
            return 0;
        }
        return authToken.hashCode();
    }

    public String toString() {
        return "ResponseUser(token=" + this.token + ")";
    }
}
