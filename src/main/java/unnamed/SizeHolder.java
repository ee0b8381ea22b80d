/*
 * Holds one immutable int.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeHolder {

    public final int value;

    public SizeHolder(int value) {
        this.value = value;
    }
    public SizeHolder(int value, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 0 of the mask is set the value was omitted, so 32 is used instead.
        this((i & 1) != 0 ? 32 : value);
    }
}
