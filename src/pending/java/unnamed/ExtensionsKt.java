/*
 * Extension helper that returns the value inside a ValueWrapper and rejects a null receiver.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ExtensionsKt {
    public static final WrappedValue unwrap(ValueWrapper valueWrapper) {
        Intrinsics.checkNotNullParameter(valueWrapper, "<this>");
        return valueWrapper.getValue();
    }
}
