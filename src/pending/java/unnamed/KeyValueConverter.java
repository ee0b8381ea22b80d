/*
 * Turns a non-null Kotlin Pair into a KeyValueEntry; a non-String first element throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyValueConverter {
    public static final KeyValueEntry toEntry(Pair keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        return new KeyValueEntry((String) keyValue.getFirst(), keyValue.getSecond());
    }
}
