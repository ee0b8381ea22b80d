/*
 * Stateless policy reached through one shared instance; areEqual treats two nulls as equivalent
 * and null against non-null as not, and otherwise calls a.equals(b).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality policy that compares values with [Object.equals].
 */
public final class StructuralEqualityPolicy implements EqualityPolicy<Object> {

    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    @Override
    public boolean equivalent(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    @Override
    public String toString() {
        return "StructuralEqualityPolicy";
    }
}
