/*
 * Immutable ValueHolder wrapping a non-null String, with equality, hash code and toString all
 * taken from that string, so instances with equal text are interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue implements ValueHolder {
    public final String value;

    public StringValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringValue)) return false;
        StringValue stringValue = (StringValue) other;
        if (!Intrinsics.areEqual(value, stringValue.value)) return false;
        return true;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        // Returns the bare string, with no wrapper text.
        return getValue();
    }
}
