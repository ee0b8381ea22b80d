/*
 * Implements a version provider that stores nothing: setVersion only rejects null, and getVersion
 * always returns an empty string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyVersionProvider implements VersionProvider {
    @Override
    public void setVersion(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public String getVersion() {
        return "";
    }
}
