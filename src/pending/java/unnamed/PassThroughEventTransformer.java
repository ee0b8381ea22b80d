/*
 * Returns each non-null event unchanged. All instances are equal to each other, and the constant
 * hash code 0 keeps hashCode consistent with that equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PassThroughEventTransformer<T> implements EventTransformer<T> {
    @Override
    public T transform(T event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return event;
    }

    @Override
    public boolean equals(Object any) {
        return any instanceof PassThroughEventTransformer;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
