/*
 * Immutable value holder pairing a string parameter map with an AiaSdkConfigurationType, with
 * value-based equality, hashing and a readable string form. The constructor rejects null
 * arguments, so the other methods use both fields without null checks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.login.aiasdkconfig.AiaSdkConfigurationType;

import java.util.Map;

public final class AiaSdkConfiguration {
    public AiaSdkConfiguration(Map<String, String> params, AiaSdkConfigurationType type) {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(type, "type");
        this.params = params;
        this.type = type;
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    public final AiaSdkConfigurationType getType() {
        return this.type;
    }

    public final Map<String, String> params;
    public final AiaSdkConfigurationType type;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiaSdkConfiguration)) {
            return false;
        }
        AiaSdkConfiguration other = (AiaSdkConfiguration) obj;
        if (!Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        // Params are compared by content through Intrinsics.areEqual, but types are compared by
        // reference.
        return (this.type == other.type);
    }

    @Override
    public int hashCode() {
        // Computed as params hash × 31 + type hash, so objects that are equal also hash alike.
        return ((this.params.hashCode() * 31) + this.type.hashCode());
    }

    @Override
    public String toString() {
        return ("AiaSdkConfiguration(params=" + this.params + ", type=" + this.type + ")");
    }
}
