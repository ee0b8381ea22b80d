/*
 * Immutable value object with four required string fields, each annotated with @JsonField under
 * its own name, that compares by value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RequestSource {
    @JsonField("domain")
    private final String domain;
    @JsonField("key")
    private final String key;
    @JsonField("version")
    private final String version;
    @JsonField("type")
    private final String type;

    /**
     * All four fields are checked here, which lets hashCode call hashCode() on each one without
     * null checks.
     */
    public RequestSource(String domain, String key, String version, String type) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(type, "type");

        this.domain = domain;
        this.key = key;
        this.version = version;
        this.type = type;
    }

    @Override
    public String toString() {
        return "RequestSource(domain=" + domain + ", key=" + key + ", version=" + version + ", type=" + type + ")";
    }

    /**
     * Equal only to another RequestSource with matching domain, key, version and type, compared in
     * that order and stopping at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestSource)) {
            return false;
        } else {
            RequestSource source = (RequestSource) other;
            if (!Intrinsics.areEqual(this.domain, source.domain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.key, source.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, source.version)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.type, source.type);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as ((domain*31 + key)*31 + version)*31 + type. With hashes 1,
        // 2, 3 and 4 that gives ((31+2)*31+3)*31+4 = 31810, and large values wrap around in int.
        return ((((this.domain.hashCode() * 31 + this.key.hashCode()) * 31 + this.version.hashCode()) * 31) + this.type.hashCode());
    }
}
